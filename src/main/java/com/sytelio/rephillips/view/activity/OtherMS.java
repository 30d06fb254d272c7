/*
 * Fetches nearby stores through PresenterOtherMS and shows them in a list. The first request is
 * posted from onCreate, and a pull to refresh sends the same request again, each time with the
 * position GPSTracker holds at that moment. The presenter answers through showLoading and
 * dismissLoading, onFailure, and onResultOtherMS. Each result builds a new adapter whose click
 * callback reads from that same list, so a tapped position always maps to the store shown.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterMRStore;
import com.sytelio.rephillips.helper.GPSTracker;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorOtherMS;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.model.ModelNearby;
import com.sytelio.rephillips.model.ModelStoreView;
import com.sytelio.rephillips.presenter.PresenterOtherMS;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Lists the stores near the current position. Tapping one opens ListOtherMS with that store's id
 * as "param", which lists the promoters working there.
 */
public class OtherMS extends AppCompatActivity implements IteratorOtherMS.view, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView rv;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView empty;
    LinearLayoutManager llm;
    PresenterOtherMS presenter;
    AdapterMRStore adapter;
    /**
     * Created once in onCreate and read on every request, so each refresh uses the latest position
     * it has.
     */
    GPSTracker gpsTracker;
    SweetAlertDialog dialog = null;
    TinyDb tinyDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_ms);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setTitle("Other MS");

        rv = (RecyclerView) findViewById(R.id.rv);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        empty = (TextView) findViewById(R.id.empty);
        tinyDb = new TinyDb(this);
        gpsTracker = new GPSTracker(this);
        presenter = new PresenterOtherMS(this, this);

        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);

        llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting delays the first load until the layout is attached, so the setRefreshing(true)
        // call in showLoading makes the spinner appear.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                getNearby();
            }
        });
    }

    /**
     * Asks for the stores around the position GPSTracker knows now.
     */
    private void getNearby() {
        // ModelNearby is given longitude first and latitude second, the order its constructor
        // takes here.
        presenter.otherMS(new ModelNearby(gpsTracker.getLongitude(), gpsTracker.getLatitude()));
    }

    @Override
    public void onRefresh() {
        getNearby();
    }

    @Override
    public void showLoading() {
        // Both the spinner and a non-cancelable dialog show, so the user cannot act on the list
        // while the request is running.
        swipeRefreshLayout.setRefreshing(true);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(final String message) {
        // A new dialog is built for each failure, and its text is the presenter's message as is.
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // A token error sends the user back to login, as the other screens do.
                        if (message != null && message.contains("Token")) {
                            sweetAlertDialog.dismiss();
                            startActivity(new Intent(OtherMS.this, LoginActivity.class));
                            finish();
                            // LoginActivity only skips its form when isLogin is true, so this flag
                            // sends the user to the form. The write happens before the new
                            // activity's onCreate can run, because both run on the main thread.
                            tinyDb.putBoolean("isLogin", false);
                        } else {
                            sweetAlertDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onResultOtherMS(final List<ModelStoreView> list) {
        // Only the empty label depends on null or size zero; the adapter below is still built and
        // set either way.
        if (list == null || list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        // Replacing the adapter drops the previous rows, so each result shows exactly the latest
        // list.
        adapter = new AdapterMRStore(this, new AdapterMRStore.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                Intent intent = new Intent(OtherMS.this, ListOtherMS.class);
                Bundle bundle = new Bundle();
                // ListOtherMS reads the store id as a String.
                bundle.putString("param", String.valueOf(list.get(position).getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, list);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResultPromoter(List<ModelAbsen> nearby) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
