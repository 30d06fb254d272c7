/*
 * Lists TidakHadir records by date and status, and keeps a copy of them in RealmHistoryRepair.
 * onCreateView reuses the cached rows only when the cache is non-empty and the int stored under
 * "today" equals SessionHelper.getTodayDay(). Otherwise it asks PresenterTidakHadir for fresh
 * data. The fab, pull-to-refresh and the empty-cache case all call presenter.getData(), and
 * onsuccess replaces the cache and the shown list with the server rows.
 */
package com.sytelio.rephillips.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterTidakHadir;
import com.sytelio.rephillips.dbhelper.OfflineTidakHadir;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorTidakHadir;
import com.sytelio.rephillips.model.ModelTidakHadir;
import com.sytelio.rephillips.presenter.PresenterTidakHadir;

import java.util.ArrayList;
import java.util.List;

public class TidakHadir extends Fragment implements IteratorTidakHadir.view, SwipeRefreshLayout.OnRefreshListener {

    LinearLayoutManager llm;
    RecyclerView rv_tidakhadir;
    PresenterTidakHadir presenter;
    TinyDb tinyDb;
    RealmHistoryRepair realmHistoryRepair;
    /**
     * Scratch holder for the row being converted inside onsuccess.
     */
    OfflineTidakHadir modelTidakHadir;
    /**
     * In-memory copy of the rows last received, handed to the adapter after a fetch.
     */
    List<OfflineTidakHadir> offlineTidakHadir;
    AdapterTidakHadir adapter;
    private SessionHelper helper;
    /**
     * Today's day value read from SessionHelper, compared with the stored "today" int to decide
     * whether the cache is stale.
     */
    private int date;
    SweetAlertDialog loading = null;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty) ImageView empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view;
        view = inflater.inflate(R.layout.fragment_tidak_hadir,container,false);
        ButterKnife.bind(this, view);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Looked up directly rather than through ButterKnife, so this view is not part of the
        // binding class.
        rv_tidakhadir = (RecyclerView)view.findViewById(R.id.rv_tidakhadir);

        llm = new LinearLayoutManager(getActivity());
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        rv_tidakhadir.setLayoutManager(llm);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        rv_tidakhadir.setHasFixedSize(true);

        presenter = new PresenterTidakHadir(getActivity(), this);
        tinyDb = new TinyDb(getActivity());
        realmHistoryRepair = new RealmHistoryRepair(getActivity());
        helper = new SessionHelper(getActivity());
        date = helper.getTodayDay();
        offlineTidakHadir = new ArrayList<>();
        // Fetch from the server when the cache is empty or its day differs from today. Otherwise
        // show cached rows.
        if (realmHistoryRepair.showTidakHadir().size() == 0) {
            presenter.getData();
        } else {
            // Example: the cache holds 5 rows, "today" stores 14 and getTodayDay() returns 15, so
            // the cache is treated as stale and refetched. If both values were 14, the 5 cached
            // rows would be shown.
            if (tinyDb.getInt("today") != date) {
                presenter.getData();
            } else {
                if (realmHistoryRepair.showTidakHadir().size() > 0){
                    adapter = new AdapterTidakHadir(getActivity(), realmHistoryRepair.showTidakHadir());
                    rv_tidakhadir.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        return view;
    }

    @OnClick(R.id.fab)
    protected void onClickFab(){
        presenter.getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (loading != null){loading.show();}
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        if(loading != null && loading.isShowing()){
            loading.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onsuccess(List<ModelTidakHadir> list) {
        // Clears the previous cache first so the stored rows match only this response.
        if (realmHistoryRepair.showTidakHadir().size() > 0 ){
            realmHistoryRepair.deleteTidakHadir();
        }
        // Emptied so that repeated fetches do not append to rows from an earlier response.
        offlineTidakHadir.clear();
        for (int i = 0; i < list.size(); i++) {
            // Each server row is reduced to its date and status, then stored both in Realm and in
            // the list that is displayed. For example, 3 server rows give 3 stored and 3 shown
            // entries.
            modelTidakHadir = new OfflineTidakHadir(
                    list.get(i).getDate(),
                    list.get(i).getStatus()
            );
            realmHistoryRepair.addTidakHadir(modelTidakHadir);
            offlineTidakHadir.add(modelTidakHadir);
        }
        // An empty response shows the empty image; any rows hide it again.
        if (list.size() == 0){
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        adapter = new AdapterTidakHadir(getActivity(), offlineTidakHadir);
        rv_tidakhadir.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(final String message) {
        // A new error dialog is built for each failure and shows the presenter's message.
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText("Error").setContentText(message).show();
    }

    @Override
    public void onRefresh() {
        presenter.getData();
    }
}
