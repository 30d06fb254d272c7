/*
 * Shows one of three kinds of report history, chosen by the numeric "mode" extra. Data is fetched
 * through PresenterHistory, and each result type gets its own adapter in the same RecyclerView.
 * onCreate builds the loading dialog, presenter and layout manager before requesting data. The
 * IteratorHistory.view callbacks below then receive loading state, one of onsuccess, onsuccessDs
 * or onsuccessPOSM, or onFailure. A failure reveals the no-result image and an error dialog; a
 * "Token" message sends the user to LoginActivity.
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
import com.sytelio.rephillips.adapter.AdapterHistoryDS;
import com.sytelio.rephillips.adapter.AdapterPosmRepair;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorHistory;
import com.sytelio.rephillips.model.HistoryDisplayShare;
import com.sytelio.rephillips.model.ModelHistory;
import com.sytelio.rephillips.model.ModelHistoryPosm;
import com.sytelio.rephillips.presenter.PresenterHistory;

import java.util.List;

public class HistoryReport extends AppCompatActivity implements IteratorHistory.view {

    LinearLayoutManager llm;
    PresenterHistory presenter;

    SweetAlertDialog loading = null;
    TinyDb tinyDb;
    AdapterHistory adapterHistory;
    AdapterHistoryDS adapterHistoryDS;
    AdapterPosmRepair adapterPosmRepair;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.noresult)
    ImageView noresult;

    private String mode = "";
    private String title = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_report);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The intent must carry extras, and "mode" must be a decimal integer string, or the
        // parseInt calls below throw NumberFormatException.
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

        ButterKnife.bind(HistoryReport.this);
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        tinyDb=new TinyDb(this);
        presenter = new PresenterHistory(this, this);
        llm=new LinearLayoutManager(this);
        rv.setLayoutManager(llm);

        mode=bundle.getString("mode");
        title=bundle.getString("title");
        // modes up to 7 are generic reports, 8 is display share, 9 is POSM
        if (Integer.parseInt(mode) <= 7){
            presenter.getData(Integer.parseInt(mode));
        }else if(Integer.parseInt(mode)==8) {
            presenter.getDataDs(8);
        }else if(Integer.parseInt(mode)==9) {
            presenter.getDataPOSM(9);
        }

        // Reads the same "title" extra already stored in the title field.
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
        // Checks for null before isShowing, so dismissing without a dialog is a no-op.
        if (loading!=null&&loading.isShowing()){
            loading.dismiss();
        }
    }
    @Override
    public void onsuccess(List<ModelHistory> list) {
        // Only this adapter also receives mode and title; the display-share and POSM adapters get
        // just the list.
        adapterHistory=new AdapterHistory(this,list,mode,title);
        rv.setAdapter(adapterHistory);
        adapterHistory.notifyDataSetChanged();
    }
    @Override
    public void onsuccessPOSM(List<ModelHistoryPosm> list) {
        // Each success callback replaces whatever adapter the RecyclerView held before.
        adapterPosmRepair=new AdapterPosmRepair(this,list);
        rv.setAdapter(adapterPosmRepair);
        adapterPosmRepair.notifyDataSetChanged();
    }
    @Override
    public void onsuccessDs(List<HistoryDisplayShare> list) {
        adapterHistoryDS=new AdapterHistoryDS(this,list);
        rv.setAdapter(adapterHistoryDS);
        adapterHistoryDS.notifyDataSetChanged();
    }

    @Override
    public void onFailure(final String message) {
        // Nothing in this class hides the no-result image again once it is shown.
        noresult.setVisibility(View.VISIBLE);
        SweetAlertDialog dialog = new SweetAlertDialog(HistoryReport.this, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText("Error");
        dialog.setContentText(message);
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // A case-sensitive "Token" match sends the user to login and writes the login flag
                // as false after finish() is requested. Any other message just closes the dialog.
                if (message.contains("Token")){
                    sweetAlertDialog.dismiss();
                    startActivity(new Intent(HistoryReport.this, LoginActivity.class));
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
}
