/*
 * Reads a promoter id from the intent once, then asks PresenterPromoterFeedback for that
 * promoter's feedback categories. It sends the first request from a posted runnable and the same
 * request again on each pull to refresh. The presenter answers through the loading callbacks,
 * onFailure and onSuccess. onSuccess replaces the adapter each time and passes this activity and
 * the id to it. An error whose text contains "Token" sends the user back to login.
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

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterPromoterFeedback;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorPromoterFeedback;
import com.sytelio.rephillips.model.ModelPromoterFeedback;
import com.sytelio.rephillips.model.ModelQuestionFeedback;
import com.sytelio.rephillips.presenter.PresenterPromoterFeedback;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Training feedback for one promoter, given as the String extra "promoter_id". Lists the feedback
 * categories; each row of AdapterPromoterFeedback loads its questions and sends the answers.
 */
public class PromoterFeedback extends AppCompatActivity implements IteratorPromoterFeedback.view, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Public because AdapterPromoterFeedback reloads the categories through them after a submit.
     */
    public PresenterPromoterFeedback presenterPromoterFeedback;
    /**
     * Parsed once in onCreate, then used for every getData call and passed to each new adapter.
     */
    public int promoter_id;

    RecyclerView rv;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayoutManager llm;
    AdapterPromoterFeedback adapter;
    SweetAlertDialog dialog = null;
    TinyDb tinyDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promoter_feedback);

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
        setTitle("Feedback Training");

        rv = (RecyclerView) findViewById(R.id.rv);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        tinyDb = new TinyDb(this);

        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);

        llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);

        // Every caller sends the id as a String.
        Bundle bundle = getIntent().getExtras();
        // A missing or non-numeric extra makes parseInt throw, so the screen cannot open without a
        // numeric "promoter_id".
        promoter_id = Integer.parseInt(bundle.getString("promoter_id"));

        // The presenter is created only after promoter_id is set, because the posted load below
        // reads both.
        presenterPromoterFeedback = new PresenterPromoterFeedback(this, this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting waits until the layout is attached, so the spinner shown by showLoading is
        // actually drawn.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // This is the same call onRefresh makes, so a pull fetches exactly what the first
                // load showed.
                presenterPromoterFeedback.getData(promoter_id, 1);
            }
        });
    }

    @Override
    public void onRefresh() {
        presenterPromoterFeedback.getData(promoter_id, 1);
    }

    @Override
    public void showLoading() {
        // Both the spinner and a non-cancelable dialog show, so the list cannot be used during a
        // load.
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
        // A new dialog is built for each failure, showing the presenter's message unchanged.
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // A token error sends the user back to login, as the other screens do.
                        if (message != null && message.contains("Token")) {
                            sweetAlertDialog.dismiss();
                            startActivity(new Intent(PromoterFeedback.this, LoginActivity.class));
                            finish();
                            // LoginActivity only skips its form while isLogin is true, so setting
                            // it false makes the user sign in again; the write lands before that
                            // activity's onCreate runs on the main thread.
                            tinyDb.putBoolean("isLogin", false);
                        } else {
                            sweetAlertDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onSuccess(List<ModelPromoterFeedback> data) {
        // A fresh adapter replaces the previous rows on every load, including reloads the adapter
        // triggers itself through presenterPromoterFeedback.
        adapter = new AdapterPromoterFeedback(this, data, promoter_id);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Questions and submits are handled by the adapter's rows, each with its own presenter.
     */
    @Override
    public void onSuccessQuestion(List<ModelQuestionFeedback> data) {

    }

    @Override
    public void onSuccessSubmit() {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
