/*
 * Shows one person's sell-in or sell-out achievement: the header text comes from Intent extras,
 * and the detail rows come from PresenterAchievement. onCreate picks a mode from the "asal" extra,
 * then asks the presenter for details by that mode and the "id" extra. The presenter answers
 * through onGetDetail, which fills the RecyclerView, or through onFailure, which shows an error
 * and sends token errors back to login. showLoading and dismissLoading drive the one progress
 * dialog built in onCreate.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterDetailAchiev;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorAchievement;
import com.sytelio.rephillips.model.ModelAbsenDM;
import com.sytelio.rephillips.model.ModelAchievDetail;
import com.sytelio.rephillips.model.ResponseAchievement;
import com.sytelio.rephillips.presenter.PresenterAchievement;

import java.util.Calendar;
import java.util.Formatter;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DetailAchievement extends AppCompatActivity implements IteratorAchievement.view {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.nama)
    TextView nama;
    @BindView(R.id.nik)
    TextView nik;
    @BindView(R.id.role)
    TextView role;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.achievement)
    TextView achievement;

    AdapterDetailAchiev adapter;

    LinearLayoutManager llm;
    TinyDb tinyDb;

    SweetAlertDialog loading = null;
    /**
     * 2 for Sell Out and 1 for Sell In; it must be set before getDetailAchievById is called.
     */
    private int param = 0;
    PresenterAchievement presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_achievement);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Binds after setContentView so the annotated fields exist before the setText calls below.
        ButterKnife.bind(this);
        tinyDb = new TinyDb(this);
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        llm = new LinearLayoutManager(this);
        Formatter fmt = new Formatter();
        Calendar cal = Calendar.getInstance();
        fmt = new Formatter();
        // Writes the calendar's full month name, in the default locale, into fmt.
        fmt.format("%tB", cal);

        Bundle extras = getIntent().getExtras();
        // Extras and "asal" must be present or this throws. Any value other than exactly "out"
        // selects Sell In.
        if (extras.getString("asal").equals("out")) {
            param = 2;
            setTitle("Sell Out");
        } else {
            setTitle("Sell In");
            param = 1;

        }
        nama.setText(extras.getString("nama"));
        nik.setText(extras.getString("nik"));
        role.setText(extras.getString("role"));
        status.setText(extras.getString("status"));
        achievement.setText(extras.getString("achievement"));
        presenter = new PresenterAchievement(this, this);
        // Bundle.getInt gives 0 when "id" is absent.
        presenter.getDetailAchievById(param, extras.getInt("id"));
        // The adapter is attached only when onGetDetail delivers rows.
        rv.setLayoutManager(llm);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void showLoading() {
        if (loading != null) {

            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void onsuccess(ResponseAchievement response) {

    }

    @Override
    public void onFailure(final String eror) {
        // eror is final so the click listener can read it.
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(eror)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // A token error sends the user back to the login screen
                        if (eror.contains("Token")) {
                            sDialog.dismiss();
                            startActivity(new Intent(DetailAchievement.this, LoginActivity.class));
                            finish();
                            // finish() does not end this method, so the login flag is still
                            // cleared in TinyDb after the new activity starts.
                            tinyDb.putBoolean("isLogin", false);
                        } else {
                            sDialog.dismiss();
                        }
                    }
                })
                .show();

    }

    @Override
    public void onGetDetail(List<ModelAchievDetail> list) {
        // Each response gets a fresh adapter, replacing any rows shown before.
        adapter = new AdapterDetailAchiev(this, list);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSuccess(List<ModelAbsenDM> modelSelect) {

    }

    @Override
    public void onGetTimeGone(int index) {

    }
}
