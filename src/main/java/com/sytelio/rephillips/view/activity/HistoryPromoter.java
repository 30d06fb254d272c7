/*
 * Shows a searchable, pull-to-refresh list of promoters fetched through PresenterAbsen. Tapping a
 * promoter opens that promoter's report history in HistoryReportBySpv. onCreate reads "mode" and
 * "title" from the launching intent, binds the views and queues the first getDataFeedbackAll;
 * results come back through the IteratorAbsen.view callbacks below. onGetSuccess keeps the full
 * list, and onQueryTextChange filters it by name on each keystroke. Both forward mode, title and
 * the tapped row's id. A failure whose message contains "Token" sends the user to LoginActivity
 * and sets the stored "isLogin" flag to false.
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
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterListPromoterFeedback;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorAbsen;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.presenter.PresenterAbsen;

import java.util.ArrayList;
import java.util.List;

public class HistoryPromoter extends AppCompatActivity implements IteratorAbsen.view, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {

    LinearLayoutManager llm;
    PresenterAbsen presenter;
    AdapterListPromoterFeedback adapter;
    /**
     * Full, unfiltered list from the last onGetSuccess. Every search filters against it. It starts
     * empty, so typing before any data arrives gives an empty result list.
     */
    private List<ModelAbsen> list;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.search)
    SearchView search;

    /**
     * Modal progress dialog that cannot be cancelled. It is shown together with the swipe spinner
     * while a load runs.
     */
    SweetAlertDialog dialog = null;
    /**
     * Comes from the launching intent and is passed on unchanged to HistoryReportBySpv on each
     * tap.
     */
    private String mode = "";
    private String title = "";
    TinyDb tinyDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_promoter);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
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

        // Must run after setContentView and before rv, swipeRefreshLayout or search are touched,
        // because binding is what fills those fields.
        ButterKnife.bind(HistoryPromoter.this);
        tinyDb=new TinyDb(this);

        // The launching intent must carry extras, otherwise getString below is called on null.
        Bundle bundle = getIntent().getExtras();
        mode = bundle.getString("mode");
        title = bundle.getString("title");
        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);

        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);
        llm = new LinearLayoutManager(this);
        list = new ArrayList<ModelAbsen>();
        presenter = new PresenterAbsen(this, this);
        rv.setLayoutManager(llm);

        // Posting defers the first fetch until the view's message queue runs, after the layout is
        // attached, so setRefreshing(true) in showLoading can actually display the spinner.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                presenter.getDataFeedbackAll();
            }
        });

        // A pull on the list calls onRefresh, and each query edit calls onQueryTextChange.
        swipeRefreshLayout.setOnRefreshListener(HistoryPromoter.this);
        search.setOnQueryTextListener(HistoryPromoter.this);
        setTitle("History " + title);
    }

    @Override
    public void onRefresh() {
        // Reloads the whole list. Any text in the search box is not reapplied, because
        // onGetSuccess installs an adapter over the unfiltered list.
        presenter.getDataFeedbackAll();
    }

    @Override
    public void showLoading() {
        // Starts both loading indicators: the swipe spinner and the modal dialog. dismissLoading
        // stops both.
        swipeRefreshLayout.setRefreshing(true);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (dialog.isShowing() & dialog != null) {
            dialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * This method, onSuccessApproval, onNotAttendance and onFailurePost belong to
     * IteratorAbsen.view and do nothing on this screen.
     */
    @Override
    public void onSuccess(String message, int status, String jenis) {

    }

    @Override
    public void onFailure(final String message) {
        // A local error dialog that shadows the progress-dialog field, so the progress dialog is
        // left untouched.
        SweetAlertDialog dialog = new SweetAlertDialog(HistoryPromoter.this, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText("Error");
        dialog.setContentText(message);
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The match is case-sensitive on "Token". finish() does not stop this method, so
                // the login flag below is still written after the activity is asked to close.
                if (message.contains("Token")){
                    sweetAlertDialog.dismiss();
                    startActivity(new Intent(HistoryPromoter.this, LoginActivity.class));
                    finish();
                    tinyDb.putBoolean("isLogin", false);
                }else {
                    sweetAlertDialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onGetSuccess(final List<ModelAbsen> list) {
        // Replaces the stored full list, so later searches filter the fresh data.
        this.list = list;
        // The callback resolves the tapped position against the received list, which is the same
        // list the adapter shows.
        adapter = new AdapterListPromoterFeedback(HistoryPromoter.this, new AdapterListPromoterFeedback.AdapterCallback() {
            @Override
            public void onMethodCallback(int pos) {
                Intent myintent = new Intent(HistoryPromoter.this, HistoryReportBySpv.class);
                Bundle bundle = new Bundle();
                bundle.putString("mode", mode);
                bundle.putString("title", title);
                bundle.putString("promoter_id", String.valueOf(list.get(pos).getId()));
                myintent.putExtras(bundle);
                startActivity(myintent);
            }
        }, list);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessApproval(String message) {

    }

    @Override
    public void onNotAttendance(String message) {

    }

    @Override
    public void onFailurePost(String message) {

    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // Returning false leaves the SearchView's default submit handling in place. Filtering
        // happens only in onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // A row matches when its trimmed, lowercased name contains the lowercased query; the query
        // itself is not trimmed. Example: name " Budi Santoso " with query "SAN" becomes "budi
        // santoso" contains "san", so it is kept. An empty query matches every row.
        final List<ModelAbsen> filteredList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String _text = list.get(i).getName().trim().toLowerCase();
            if (_text.contains(query.toLowerCase())) {
                filteredList.add(list.get(i));
            }

        }

        // A new adapter is built on every keystroke. Row positions here index filteredList, and a
        // tap opens that promoter's history as an unfiltered tap does.
        adapter = new AdapterListPromoterFeedback(HistoryPromoter.this, new AdapterListPromoterFeedback.AdapterCallback() {
            @Override
            public void onMethodCallback(int pos) {
                Intent intent = new Intent(HistoryPromoter.this, HistoryReportBySpv.class);
                Bundle bundle = new Bundle();
                bundle.putString("mode", mode);
                bundle.putString("title", title);
                bundle.putString("promoter_id", String.valueOf(filteredList.get(pos).getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, filteredList);

        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Returning false leaves the SearchView's own handling of the change in place.
        return false;
    }

}
