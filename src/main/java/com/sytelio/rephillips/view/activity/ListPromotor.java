/*
 * Shows the attendance records of promoters for today's date, for the id passed in the launching
 * intent's "id" extra. onCreate sets up the toolbar, a progress dialog, the PresenterAbsen and the
 * RecyclerView. It then posts the first getData call onto the swipe layout, and a pull-to-refresh
 * repeats that same call. The presenter reports back through showLoading, dismissLoading,
 * onGetSuccess or onFailure. onGetSuccess installs an adapter whose tap callback copies a row's
 * detail records into parallel string lists and opens DetailAbsen with them.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterListAbsensi;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorAbsen;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.presenter.PresenterAbsen;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the view side of IteratorAbsen, so PresenterAbsen drives its loading state and its
 * results through the overridden callbacks.
 */
public class ListPromotor extends AppCompatActivity implements IteratorAbsen.view, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    LinearLayoutManager llm;
    AdapterListAbsensi adapter;
    PresenterAbsen presenter;
    Date dateNow;
    /**
     * Today's date as month/day/year text in the default locale; it is computed once in onCreate
     * and reused by every fetch.
     */
    String getDateNow;
    SimpleDateFormat uiDateFormat;
    private TinyDb tinyDb;
    /**
     * Promoter list key read from the intent and sent with each getData call; Bundle.getInt gives
     * 0 when the key is absent.
     */
    int id;

    /**
     * Parallel lists: index i in each one holds a field of the i-th detail record of the last
     * tapped row; they are fields reused across taps.
     */
    ArrayList<String> detailcheckin, detailcheckout, detailstoreId, detailstoreName
            , detailalamatIn, detailalamatOut, detaillongIn, detaillatIn, detaillongOut, detaillatOut ;

    SweetAlertDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_promotor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setFormat(PixelFormat.UNKNOWN);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListPromotor.this.onBackPressed();
            }
        });

        // Must run after setContentView so that rv and swipeRefreshLayout resolve; they are used
        // from the layout-manager and listener setup onward.
        ButterKnife.bind(this);
        tinyDb = new TinyDb(this);

        // Modal, non-cancelable progress dialog that showLoading shows and dismissLoading hides,
        // alongside the swipe spinner.
        dialog = new SweetAlertDialog(ListPromotor.this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);

        llm = new LinearLayoutManager(this);
        presenter = new PresenterAbsen(this, this);
        dateNow = new Date();
        uiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        rv.setLayoutManager(llm);
        swipeRefreshLayout.setOnRefreshListener(this);

        Bundle extras = getIntent().getExtras();
        id = extras.getInt("id");
        setTitle("Absent Promoter");

        // Because this string is fixed here, a refresh keeps asking for the date on which the
        // activity was created.
        getDateNow = uiDateFormat.format(dateNow);

        detailcheckin = new ArrayList<>();
        detailcheckout = new ArrayList<>();
        detailalamatIn = new ArrayList<>();
        detailalamatOut = new ArrayList<>();
        detailstoreId = new ArrayList<>();
        detailstoreName = new ArrayList<>();
        detaillatIn = new ArrayList<>();
        detaillongIn = new ArrayList<>();
        detaillatOut = new ArrayList<>();
        detaillongOut = new ArrayList<>();


        // Posting defers the first fetch until the view's message queue runs, after onCreate
        // returns, and turns the spinner on before the request starts.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getData(getDateNow, id);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Re-fetches with the same date and id as the initial load; dismissLoading stops the
        // spinner.
        presenter.getData(getDateNow, id);
    }


    @Override
    public void showLoading() {
        // Shows both indicators; each one is hidden again in dismissLoading.
        swipeRefreshLayout.setRefreshing(true);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (dialog.isShowing() && dialog != null) {
            dialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(String message, int status, String message_att) {

    }

    @Override
    public void onNotAttendance(String message) {

    }

    /**
     * Shows the server message in an error dialog; confirming only closes it unless the text
     * contains "Token" (case-sensitive).
     */
    @Override
    public void onFailure(final String message) {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (message.contains("Token")) {
                            sDialog.dismiss();
                            // For token errors the user is sent to LoginActivity, this screen is
                            // finished, and the stored "isLogin" flag is cleared.
                            startActivity(new Intent(ListPromotor.this, LoginActivity.class));
                            finish();
                            // finish() does not stop this method, so the flag is still written
                            // after the activity is told to close.
                            tinyDb.putBoolean("isLogin", false);
                        } else {
                            sDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onFailurePost(String message) {

    }

    @Override
    public void onSuccessApproval(String message) {

    }

    /**
     * Builds a fresh adapter for every result; the callback closes over this call's list, so a
     * position always indexes into the data it was shown with.
     */
    @Override
    public void onGetSuccess(final List<ModelAbsen> list) {
        adapter = new AdapterListAbsensi(this, new AdapterListAbsensi.AdapterCallback() {
            @Override
            public void onMethodCallback(int position, String status) {
                // Only rows whose status is exactly "Masuk" open the detail screen; taps on any
                // other status do nothing.
                if (status.equals("Masuk")) {
                    Intent intent = new Intent(ListPromotor.this, DetailAbsen.class);
                    Bundle bundle = new Bundle();
                    List<ModelAbsen.Detail> dataDetil = list.get(position).getDetail();
                    bundle.putString("nama", list.get(position).getName());
                    bundle.putString("photo", list.get(position).getPhoto());
                    bundle.putString("status", list.get(position).getStatus());

                    // Clearing is required because the lists are shared fields; without it,
                    // records from an earlier tap would be appended after the new ones.
                    detailcheckin.clear();
                    detailcheckout.clear();
                    detailalamatIn.clear();
                    detailalamatOut.clear();
                    detailstoreId.clear();
                    detailstoreName.clear();
                    detaillatIn.clear();
                    detaillongIn.clear();
                    detaillatOut.clear();
                    detaillongOut.clear();
                    // With two detail records each list gets two entries, so check_in[1],
                    // store_id[1] and check_in_latitude[1] all describe the second record.
                    for (int i=0; i<dataDetil.size(); i++) {
                        detailcheckin.add(dataDetil.get(i).getCheck_in());
                        detailcheckout.add(dataDetil.get(i).getCheck_out());
                        detailalamatIn.add(dataDetil.get(i).getCheck_in_location());
                        detailalamatOut.add(dataDetil.get(i).getCheck_out_location());
                        detailstoreId.add(dataDetil.get(i).getStore_id());
                        detailstoreName.add(dataDetil.get(i).getStore_name_1());
                        // Coordinates are passed as text via String.valueOf, so DetailAbsen
                        // receives them as string lists.
                        detaillatIn.add(String.valueOf(dataDetil.get(i).getCheck_in_latitude()));
                        detaillongIn.add(String.valueOf(dataDetil.get(i).getCheck_in_longitude()));
                        detaillatOut.add(String.valueOf(dataDetil.get(i).getCheck_out_latitude()));
                        detaillongOut.add(String.valueOf(dataDetil.get(i).getCheck_out_longitude()));
                    }
                    // The bundle keys match the detail field names; longitude and latitude go in
                    // as separate lists for check-in and check-out.
                    bundle.putStringArrayList("check_in", detailcheckin);
                    bundle.putStringArrayList("check_out", detailcheckout);
                    bundle.putStringArrayList("store_id", detailstoreId);
                    bundle.putStringArrayList("store_name_1", detailstoreName);
                    bundle.putStringArrayList("check_in_location", detailalamatIn);
                    bundle.putStringArrayList("check_out_location", detailalamatOut);
                    bundle.putStringArrayList("check_in_longitude", detaillongIn);
                    bundle.putStringArrayList("check_in_latitude", detaillatIn);
                    bundle.putStringArrayList("check_out_longitude", detaillongOut);
                    bundle.putStringArrayList("check_out_latitude", detaillatOut);

                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Logs how many detail records were forwarded.
                    Log.e("check absent" , String.valueOf(dataDetil.size()));
                }
            }

            @Override
            public void onLongClick(int position) {

            }

            @Override
            public void onApprovedCallback(int position) {

            }
        }, list, "2");

        // Replaces any previous adapter, so a refresh swaps in the new list.
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
