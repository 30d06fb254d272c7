/*
 * Lists promoters for the "param" extra with pull-to-refresh, and tapping one opens
 * PromoterFeedback for that promoter. The first load is posted to run after onCreate; later loads
 * come from pull-to-refresh, and both call presenter.getPromoterMS(param). Results arrive in
 * onResultPromoter, which replaces the adapter each time. showLoading and dismissLoading drive
 * both the swipe spinner and a modal dialog, and failures are only logged.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterListPromoterFeedback;
import com.sytelio.rephillips.iterator.IteratorOtherMS;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.model.ModelStoreView;
import com.sytelio.rephillips.presenter.PresenterOtherMS;

import java.util.List;

public class ListOtherMS extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, IteratorOtherMS.view {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    LinearLayoutManager llm;
    /**
     * Read once from the extras and reused for every refresh request.
     */
    String param;
    PresenterOtherMS presenter;
    SweetAlertDialog dialog = null;
    AdapterListPromoterFeedback adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_other_ms);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ButterKnife.bind(this);
        presenter = new PresenterOtherMS(this, this);
        Bundle bundle = getIntent().getExtras();

        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);

        llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);

        param = bundle.getString("param");
        swipeRefreshLayout.setOnRefreshListener(this);

        // Posted so the spinner is set and the request made after onCreate returns and the layout
        // is attached.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getPromoterMS(param);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        presenter.getPromoterMS(param);
    }

    /**
     * Shows both the swipe spinner and the non-cancelable dialog; dismissLoading clears both.
     */
    @Override
    public void showLoading() {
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
    public void onResultOtherMS(List<ModelStoreView> list) {

    }

    /**
     * Errors are only written to the log; the user sees no message here.
     */
    @Override
    public void onFailure(String message) {
        Log.e("error other ms", message);
    }

    /**
     * The tap callback reads the list captured from this result, so a position maps to the
     * promoter shown at that row; its id is passed to PromoterFeedback as the string extra
     * "promoter_id".
     */
    @Override
    public void onResultPromoter(final List<ModelAbsen> list) {
        adapter = new AdapterListPromoterFeedback(this, new AdapterListPromoterFeedback.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                Intent feedback = new Intent(ListOtherMS.this, PromoterFeedback.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("promoter_id", String.valueOf(list.get(position).getId()));
                feedback.putExtras(bundle2);
                startActivity(feedback);
            }
        }, list);

        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
