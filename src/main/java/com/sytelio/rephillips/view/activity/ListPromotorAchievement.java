/*
 * Lists promoters for the supervisor id in the "id" extra. The "asal" extra chooses the mode:
 * "achievementIn" shows sell-in with param 1, "achievementOut" shows sell-out with param 2, and
 * "feedback" loads the promoter feedback list. Achievement data arrives in onsuccess, is filtered
 * to rows with a non-zero target, and a tapped row opens DetailAchievement with its percentage.
 * Feedback data arrives in onGetSuccess and a tapped row opens PromoterFeedback. Both presenters
 * share the same loading and error callbacks.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterAchievementPromoter;
import com.sytelio.rephillips.adapter.AdapterListPromoterFeedback;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorAbsen;
import com.sytelio.rephillips.iterator.IteratorPromAchievement;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.model.ModelPromoterAchievement;
import com.sytelio.rephillips.presenter.PresenterAbsen;
import com.sytelio.rephillips.presenter.PresenterPromoterAchievement;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ListPromotorAchievement extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, IteratorPromAchievement.view, IteratorAbsen.view {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty)
    ImageView empty;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    Bundle extras;
    /**
     * Fetches achievement rows for sell-in or sell-out; presenterFeedback fetches the feedback
     * list into onGetSuccess.
     */
    PresenterPromoterAchievement presenter;
    PresenterAbsen presenterFeedback;
    LinearLayoutManager llm;
    AdapterAchievementPromoter adapter;
    private TinyDb tinyDb;
    /**
     * Mode code sent to getDataBBySpv: 1 for sell-in and 2 for sell-out.
     */
    private int param = 0;
    /**
     * "in" or "out", forwarded to DetailAchievement under "asal"; it is left empty outside the
     * achievement modes.
     */
    private String asal = "";
    private Intent intent;
    /**
     * Rows with a non-zero target; the adapter and the tap callback both read this one list.
     */
    private List<ModelPromoterAchievement> listselected;

    /**
     * Adapter used only in feedback mode, set on the same RecyclerView as the achievement adapter.
     */
    AdapterListPromoterFeedback adapterListPromoterFeedback;

    Date dateNow;
    SimpleDateFormat uiDateFormat;

    SweetAlertDialog dialog = null;
    int id ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_promotor_achievement);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListPromotorAchievement.this.onBackPressed();
            }
        });
        // Binds rv, empty and swipeRefreshLayout, which must be set before the RecyclerView and
        // refresh listener are configured.
        ButterKnife.bind(this);
        tinyDb = new TinyDb(this);
        llm = new LinearLayoutManager(this);
        listselected = new ArrayList<>();

        presenter = new PresenterPromoterAchievement(this,this);
        presenterFeedback = new PresenterAbsen(this, this);
        dateNow = new Date();

        // Modal, non-cancelable progress dialog paired with the swipe spinner in showLoading and
        // dismissLoading.
        dialog = new SweetAlertDialog(ListPromotorAchievement.this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);

        uiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        rv.setLayoutManager(llm);
        swipeRefreshLayout.setOnRefreshListener(this);
        extras = getIntent().getExtras();
        id = extras.getInt("id");
        // The title and param are set once here; refreshes reuse them together with the stored
        // extras.
        if (extras.getString("asal").equals("achievementIn")) {
            setTitle("Sell In");
            asal = "in";
            param = 1;
        } else if (extras.getString("asal").equals("achievementOut")) {
            setTitle("sell Out");
            param = 2;
            asal = "out";
        } else {
            setTitle("Promoter Feedback");
        }

        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // Same branch as onRefresh: only the exact value "feedback" uses the feedback
                // presenter, and every other value asks for achievements.
                if (extras.getString("asal").equals("feedback")) {
                    presenterFeedback.getDataFeedback(id);
                } else {
                    presenter.getDataBBySpv(param, id);
                }
            }
        });

    }

    @Override
    public void onRefresh() {

        if (extras.getString("asal").equals("feedback")) {
            presenterFeedback.getDataFeedback(id);
        } else {
            presenter.getDataBBySpv(param, id);
        }
    }

    @Override
    public void showLoading() {
        // Shows the spinner and the modal dialog; dismissLoading hides both.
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
    public void onsuccess(List<ModelPromoterAchievement> responses) {
        // Logs how many rows came back before filtering.
        Log.e("cek",responses.size() +"jumlah");

        // Clearing first keeps a refresh from appending to the rows of the previous load.
        listselected.clear();
        for (int i=0; i<responses.size(); i++) {
            // The exact comparison with 0.0 drops zero-target rows, which also keeps the division
            // by target below from ever dividing by zero.
            if (responses.get(i).getTarget() != 0.0) {
                listselected.add(responses.get(i));
            }
        }

        // The empty image shows only when no row passes the filter, even if the server returned
        // rows.
        if (listselected.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }

        adapter = new AdapterAchievementPromoter(this, new AdapterAchievementPromoter.AdapterCallback() {
            @Override
            public void onMethodCallback(final int position) {
                Bundle bundle = new Bundle();
                bundle.putString("asal",asal);
                // The callback reads listselected at tap time, so the position indexes the list
                // built by this load.
                bundle.putInt("id", listselected.get(position).getId());
                bundle.putString("nama", listselected.get(position).getName());
                bundle.putString("nik", listselected.get(position).getNik());
                bundle.putString("role", listselected.get(position).getRole());
                bundle.putString("status", listselected.get(position).getStatus());

                // "#.##" keeps at most two decimals: actual 1 and target 3 give 33.333… and send
                // "33.33 %"; actual 45 and target 60 give "75 %".
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                double actual = listselected.get(position).getActual(), target = listselected.get(position).getTarget();
                double persen = (actual / target) * 100;

                bundle.putString("achievement", decimalFormat.format(persen) + " %");

                Intent intent = new Intent(ListPromotorAchievement.this, DetailAchievement.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        }, listselected);


        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void senDetail(int position, List<ModelPromoterAchievement> data) {

    }

    /**
     * Same error flow as the attendance screen: a message containing "Token" logs the user out and
     * opens LoginActivity, and any other message only closes the dialog.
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
                            startActivity(new Intent(ListPromotorAchievement.this, LoginActivity.class));
                            finish();
                            tinyDb.putBoolean("isLogin", false);
                        } else {
                            sDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onSuccess(String message, int status, String message_att) {

    }

    @Override
    public void onNotAttendance(String message) {

    }

    @Override
    public void onFailurePost(String message) {

    }

    @Override
    public void onSuccessApproval(String message) {

    }

    /**
     * Feedback results from presenterFeedback; each tap sends that row's id to PromoterFeedback as
     * text under "promoter_id".
     */
    @Override
    public void onGetSuccess(final List<ModelAbsen> list) {
        adapterListPromoterFeedback = new AdapterListPromoterFeedback(this, new AdapterListPromoterFeedback.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                Intent intent = new Intent(ListPromotorAchievement.this, PromoterFeedback.class);
                Bundle bundle = new Bundle();

                bundle.putString("promoter_id", String.valueOf(list.get(position).getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, list);

        rv.setAdapter(adapterListPromoterFeedback);
        adapterListPromoterFeedback.notifyDataSetChanged();
    }
}
