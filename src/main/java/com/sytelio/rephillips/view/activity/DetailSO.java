/*
 * Shows the products for one store, whose name and id arrive as the launching intent's extras
 * "name" and "id". onCreate builds a blocking progress dialog and queues the first presenter
 * request; pull-to-refresh repeats it. The presenter reports back through showLoading and
 * dismissLoading, then onsuccess or onFailure. onsuccess keeps the list, switches between the
 * empty image and the content views, sums each item's value and quantity strings into the totals
 * card, and attaches a new adapter. The send button opens a dialog that receives the latest list
 * and the store id, and a failure whose message contains "Token" returns the user to login.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterProductSO;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorPO;
import com.sytelio.rephillips.model.ProductPO;
import com.sytelio.rephillips.presenter.PresenterPO;
import com.sytelio.rephillips.view.dialog.DialogPO;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view callback and as the pull-to-refresh listener, so one instance both
 * triggers the loads and receives their results.
 */
public class DetailSO extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, IteratorPO.viewProduct {

    AdapterProductSO adapter;
    TinyDb tinyDb;
    LinearLayoutManager llm;
    /**
     * Starts as an empty list and is replaced by each successful result; it is the list handed to
     * the send dialog.
     */
    List<ProductPO> list;
    RecyclerView rv;
    PresenterPO presenter;
    SweetAlertDialog loading = null;
    private Bundle bundle;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.totaljumlah)
    TextView totalqty;
    @BindView(R.id.totalestimasi)
    TextView totalestimasi;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.fabsend)
    FloatingActionButton fabsend;


    /**
     * Stays 0 until onCreate reads "id", and Bundle.getInt also returns 0 when that key is absent;
     * every presenter request and the send dialog use this value.
     */
    int idStore=0;

    public DetailSO() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_so);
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
        tinyDb = new TinyDb(this);
        ButterKnife.bind(this);
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        rv = (RecyclerView) findViewById(R.id.rv);
        // The intent must carry extras, because the title and store id are read from them with no
        // fallback.
        bundle = getIntent().getExtras();
        setTitle(bundle.getString("name"));
        idStore = bundle.getInt("id");
        list = new ArrayList<>();
        llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);
        presenter = new PresenterPO(this, this);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Posting to the layout's queue runs the first load after onCreate returns rather than
        // inside it.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                presenter.getDataProduct(idStore);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Repeats the same store request, and onsuccess then replaces the list, the totals and the
        // adapter.
        presenter.getDataProduct(idStore);
    }

    @Override
    public void showLoading() {
        // Shows the swipe spinner and the non-cancelable dialog together; dismissLoading hides
        // both.
        swipeRefreshLayout.setRefreshing(true);
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
        if (loading.isShowing()) {
            if (loading != null) {
                loading.dismiss();
            }
        }
    }

    @Override
    public void onsuccess(List<ProductPO> listnya) {
        list = listnya;
        // Uses the default locale's currency format, but with a "Rp. " symbol, dots for grouping
        // and a comma for decimals.
        DecimalFormat kursIndonesia = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        DecimalFormatSymbols formatRp = new DecimalFormatSymbols();
        formatRp.setCurrencySymbol("Rp. "); formatRp.setMonetaryDecimalSeparator(',');formatRp.setGroupingSeparator('.');kursIndonesia.setDecimalFormatSymbols(formatRp);

        // An empty result shows only the empty image and hides the label, totals card and send
        // button, so the send dialog cannot be opened from this state.
        if (listnya.size()==0){
            empty.setVisibility(View.VISIBLE);
            label.setVisibility(View.GONE);
            fabsend.setVisibility(View.GONE);
            card.setVisibility(View.GONE);
        }else{
            label.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            fabsend.setVisibility(View.VISIBLE);
            card.setVisibility(View.VISIBLE);
        }
        // Each item holds value and quantity as strings that must parse as numbers. For example,
        // quantities "2" and "3.5" give qty 5.5, shown as "5.5", and a whole total such as 5 shows
        // as "5.0".
        double estimasi=0;
        double qty=0;
        for (int i =0;i<listnya.size();i++){
            estimasi=estimasi+Double.parseDouble(listnya.get(i).getPo_needed_value());
            qty=qty+Double.parseDouble(listnya.get(i).getPo_needed_qty());
        }
        totalestimasi.setText(kursIndonesia.format(estimasi));
        totalqty.setText(String.valueOf(qty));
        // A new adapter is built for every result instead of refilling the old one.
        adapter = new AdapterProductSO(this, listnya);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(final String message) {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The match is case-sensitive. A message containing "Token" opens login,
                        // closes this screen and sets isLogin to false, while any other message
                        // only closes the dialog.
                        if (message.contains("Token")){
                            sweetAlertDialog.dismiss();
                            startActivity(new Intent(DetailSO.this,LoginActivity.class));
                            finish();
                            tinyDb.putBoolean("isLogin", false);
                        }else{
                            sweetAlertDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @OnClick(R.id.fabsend)
    protected void onClick() {

        // The dialog gets the current list and store id before show, so it uses whatever the last
        // successful load returned.
        final DialogPO nDialog = new DialogPO(this, R.style.CustomDialogTheme);
        nDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        nDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        nDialog.setList(list);
        nDialog.setIdStore(idStore);
        nDialog.show();
    }
}
