/*
 * Shows one promoter's report history to a supervisor, opened from HistoryPromoter with "mode",
 * "title" and "promoter_id" extras. onCreate joins mode and promoter id into one request to
 * PresenterHistory.getDataBySPv2. The list arrives in onsuccess and is rendered with
 * AdapterHistory, which also gets mode and title. onsuccessPOSM and onsuccessDs do nothing here,
 * so only the generic history list can appear. Failure reveals noresult and an error dialog, and a
 * "Token" message logs the user out.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterHistory;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorHistory;
import com.sytelio.rephillips.model.HistoryDisplayShare;
import com.sytelio.rephillips.model.ModelHistory;
import com.sytelio.rephillips.model.ModelHistoryPosm;
import com.sytelio.rephillips.presenter.PresenterHistory;

import java.util.List;

public class HistoryReportBySpv extends AppCompatActivity implements IteratorHistory.view{

    LinearLayoutManager llm;
    PresenterHistory presenter;

    SweetAlertDialog loading = null;
    private TinyDb tinyDb;
    AdapterHistory adapterHistory;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.noresult)
    ImageView noresult;

    private String mode = "";
    private String title = "", promoter_id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as HistoryReport, so the same rv and noresult ids bind.
        setContentView(R.layout.activity_history_report);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The intent must carry extras, otherwise the getString calls below are made on null.
        Bundle bundle = getIntent().getExtras();
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tinyDb=new TinyDb(this);
        ButterKnife.bind(HistoryReportBySpv.this);
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        presenter = new PresenterHistory(this, this);
        llm=new LinearLayoutManager(this);
        rv.setLayoutManager(llm);

        mode=bundle.getString("mode");
        title=bundle.getString("title");
        // Example: mode "3" and promoter_id "15" produce the request value "3`15".
        promoter_id=bundle.getString("promoter_id");
        // mode and promoter id are sent as one backtick-separated value
        presenter.getDataBySPv2(mode+"`"+promoter_id);

        setTitle(bundle.getString("title"));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showLoading() {
        if (loading!=null){
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Only the modal dialog is used here, because this screen has no swipe layout.
        if (loading.isShowing() & loading!=null){
            loading.dismiss();
        }
    }
    @Override
    public void onsuccess(List<ModelHistory> list) {
        // Mode and title go to the adapter as well as to the request, so rows are built with the
        // same mode the list was fetched with.
        adapterHistory=new AdapterHistory(this,list,mode,title);
        rv.setAdapter(adapterHistory);
        adapterHistory.notifyDataSetChanged();
    }
    @Override
    public void onFailure(final String message) {
        // Once shown, the no-result image stays visible for the life of this activity.
        noresult.setVisibility(View.VISIBLE);
        SweetAlertDialog dialog = new SweetAlertDialog(HistoryReportBySpv.this, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText("Error");
        dialog.setContentText(message);
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // A case-sensitive "Token" match opens login, closes this screen and writes the
                // login flag as false. Any other message just closes the dialog.
                if (message.contains("Token")){
                    sweetAlertDialog.dismiss();
                    startActivity(new Intent(HistoryReportBySpv.this, LoginActivity.class));
                    finish();
                    tinyDb.putBoolean("isLogin", false);
                }
                else {
                    sweetAlertDialog.dismiss();
                }
            }
        });
        dialog.show();
    }
    /**
     * Part of IteratorHistory.view. Like onsuccessDs, it ignores its list on this screen.
     */
    @Override
    public void onsuccessPOSM(List<ModelHistoryPosm> list) {
    }

    @Override
    public void onsuccessDs(List<HistoryDisplayShare> list){

    }
}
