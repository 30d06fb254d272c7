/*
 * Shows the attendance list fetched through PresenterHadir and keeps a local copy through
 * RealmHistoryRepair, so the list can be shown again without a new request. On first layout it
 * decides between fetching and showing the stored rows. A successful fetch replaces the stored
 * rows, rebuilds the adapter and toggles the empty placeholder. The fragment passes itself to the
 * presenter as the IteratorHadir.view, and the showLoading, dismissLoading, onsuccess and
 * onFailure callbacks drive the progress dialog and the swipe spinner. A pull-to-refresh always
 * requests fresh data.
 */
package com.sytelio.rephillips.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class Hadir extends Fragment implements IteratorHadir.view, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.empty)
    ImageView empty;
    RecyclerView rv_hadir;
    PresenterHadir presenter;
    AdapterHadir adapter;
    LinearLayoutManager llm;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in onCreateView. showLoading and onFailure check it for null before use.
     */
    SweetAlertDialog loading = null;
    List<OfflineHadir> offlineHadir;
    RealmHistoryRepair realmHistoryRepair;
    OfflineHadir modelHadir;
    TinyDb tinyDb;
    private SessionHelper helper;
    /**
     * Day value from SessionHelper. It is compared with the stored "today" int to decide whether
     * the stored rows are current.
     */
    private int date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hadir, container, false);
        ButterKnife.bind(this, view);
        swipeRefreshLayout.setOnRefreshListener(this);
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        tinyDb = new TinyDb(getActivity());
        realmHistoryRepair = new RealmHistoryRepair(getContext());

        rv_hadir = (RecyclerView) view.findViewById(R.id.rv_hadir);
        llm = new LinearLayoutManager(getActivity());
        rv_hadir.setLayoutManager(llm);
        rv_hadir.setHasFixedSize(true);

        presenter = new PresenterHadir(getActivity(), this);
        helper = new SessionHelper(getActivity());
        date = helper.getTodayDay();
        offlineHadir = new ArrayList<>();
        // Posting runs the fetch-or-reuse choice on the UI thread after the current layout pass,
        // rather than inside onCreateView.
        swipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Fetch when nothing is stored or when the stored day differs. For
                        // example, stored rows with "today" = 14 and date = 15 trigger a fetch,
                        // while 15 and 15 reuse the rows. The last branch's test always holds when
                        // reached, because the first branch already excluded an empty store.
                        if (realmHistoryRepair.showHadir().size() == 0) {
                            presenter.getData();
                        } else if (tinyDb.getInt("today") != date) {
                            presenter.getData();
                        } else if (realmHistoryRepair.showHadir().size() > 0) {
                            adapter = new AdapterHadir(getActivity(), realmHistoryRepair.showHadir());
                            rv_hadir.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
        );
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
        loading.dismiss();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onsuccess(List<ModelHadir> list) {
        // Old rows are deleted before the new ones are added, so the store mirrors only the latest
        // response.
        if (realmHistoryRepair.showHadir().size() > 0) {
            realmHistoryRepair.deleteHadir();
        }
        // The in-memory list is reused across refreshes, so it must be cleared first or rows would
        // accumulate.
        offlineHadir.clear();
        for (int i = 0; i < list.size(); i++) {
            // Only the date, check-in, check-out and store name are copied from each ModelHadir.
            modelHadir = new OfflineHadir(
                    list.get(i).getDate(),
                    list.get(i).getCheck_in(),
                    list.get(i).getCheck_out(),
                    list.get(i).getStore_name()
            );
            realmHistoryRepair.addHadir(modelHadir);
            offlineHadir.add(modelHadir);
        }
        // Only an empty server list makes the placeholder visible. A non-empty list hides it.
        if (list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        Log.e("cek", offlineHadir.size() + "size");
        // A new adapter is installed over the in-memory list, rather than re-reading the store.
        adapter = new AdapterHadir(getActivity(), offlineHadir);
        rv_hadir.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        if (loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
        }
    }

    @Override
    public void onRefresh() {
        presenter.getData();
        Log.e("On Refresh", "On Refresh");
    }
}
