/*
 * Shows attendance records, using the local RealmHistoryRepair store when it has rows and tinyDb's
 * "today" value matches helper.getTodayDay(), and otherwise fetching through PresenterHadir. On
 * success the stored rows are replaced with OfflineHadir copies of the new records, and the list
 * is rebuilt from those copies. A swipe always fetches from the presenter and ignores the cache.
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

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterHadir;
import com.sytelio.rephillips.dbhelper.OfflineHadir;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorHadir;
import com.sytelio.rephillips.model.ModelHadir;
import com.sytelio.rephillips.presenter.PresenterHadir;

import java.util.ArrayList;
import java.util.List;

public class RekapSPV extends Fragment implements IteratorHadir.view, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Looked up by hand after binding, since the binding covers only empty and the refresh layout.
     */
    RecyclerView rv_hadir;
    LinearLayoutManager llm;
    List<OfflineHadir> offlineHadir;
    PresenterHadir presenter;
    AdapterHadir adapter;
    @BindView(R.id.empty)
    ImageView empty;
    OfflineHadir modelHadir;
    RealmHistoryRepair realmHistoryRepair;
    private SessionHelper helper;
    TinyDb tinyDb;
    private int date;
    SweetAlertDialog loading = null;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rekap_spv, container, false);
        ButterKnife.bind(this, view);
        rv_hadir = (RecyclerView) view.findViewById(R.id.rv_hadir);
        llm = new LinearLayoutManager(getActivity());
        rv_hadir.setLayoutManager(llm);
        // Tells the RecyclerView that changes to its items do not alter its own size, so it can
        // skip measuring itself again.
        rv_hadir.setHasFixedSize(true);
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        presenter = new PresenterHadir(getActivity(), this);
        swipeRefreshLayout.setOnRefreshListener(this);
        realmHistoryRepair = new RealmHistoryRepair(getContext());
        tinyDb = new TinyDb(getActivity());
        helper = new SessionHelper(getActivity());
        // The day value is compared with tinyDb's stored "today" in the startup check below.
        date = helper.getTodayDay();
        offlineHadir = new ArrayList<>();
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {

                // Use the cached attendance only when it exists and was stored today
                if (realmHistoryRepair.showHadir().size() == 0) {
                    // An empty store always triggers a network load.
                    presenter.getData();
                } else if (tinyDb.getInt("today") != date) {
                    presenter.getData();
                } else if (realmHistoryRepair.showHadir().size() > 0) {
                    // Reached only when the store has rows and the day matches, so cached rows are
                    // shown without a fetch.
                    adapter = new AdapterHadir(getActivity(), realmHistoryRepair.showHadir());
                    rv_hadir.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void showLoading() {
        if (loading != null) {
            loading.show();
        }
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        if (loading.isShowing() && loading != null) {
            loading.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onsuccess(List<ModelHadir> list) {
        // Old rows are deleted before the new ones are added, so the store holds only the latest
        // result.
        if (realmHistoryRepair.showHadir().size() > 0) {
            realmHistoryRepair.deleteHadir();
        }
        // Cleared so a refresh does not append to the previous rows.
        offlineHadir.clear();

        for (int i = 0; i < list.size(); i++) {

            // Each record is copied into an OfflineHadir holding the date, check-in, check-out and
            // store name. The copy is saved to the store and also kept in memory for the adapter.
            modelHadir = new OfflineHadir(list.get(i).getDate(), list.get(i).getCheck_in(), list.get(i).getCheck_out(), list.get(i).getStore_name());
            realmHistoryRepair.addHadir(modelHadir);
            offlineHadir.add(modelHadir);

        }
        // An empty result still replaces the adapter below, which clears old rows while the
        // placeholder shows.
        if (list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        adapter = new AdapterHadir(getActivity(), offlineHadir);
        rv_hadir.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        // Failures show the presenter's message in an error dialog.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    @Override
    public void onRefresh() {
        // Refresh always fetches from the presenter and skips the cached rows.
        presenter.getData();
    }
}
