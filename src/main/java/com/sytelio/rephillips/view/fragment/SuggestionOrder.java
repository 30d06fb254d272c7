/*
 * Lists stores from a presenter in a RecyclerView with pull-to-refresh, and opens DetailSO for the
 * tapped store. Loading is requested once when the posted runnable runs and again on each swipe.
 * The presenter drives the spinner and the dialog through showLoading and dismissLoading, and
 * hands results to onsuccess. A tap sends only the position to presenter.onDetail, which replies
 * through senDetail with the list to read from.
 */
package com.sytelio.rephillips.view.fragment;

import android.content.Intent;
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
import com.sytelio.rephillips.adapter.AdapterStoreSO;
import com.sytelio.rephillips.iterator.IteratorPO;
import com.sytelio.rephillips.model.StorePO;
import com.sytelio.rephillips.presenter.PresenterPO;
import com.sytelio.rephillips.view.activity.DetailSO;

import java.util.List;

public class SuggestionOrder extends Fragment implements SwipeRefreshLayout.OnRefreshListener, IteratorPO.view {
    /**
     * Found by hand in onCreateView, not bound by ButterKnife.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty)
    ImageView empty;
    LinearLayoutManager llm;
    AdapterStoreSO adapter;
    PresenterPO presenter;
    SweetAlertDialog loading = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggestion_order, container, false);
        ButterKnife.bind(this, view);
        // Needs the inflated view, and must be set before setOnRefreshListener uses it.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        llm = new LinearLayoutManager(getActivity());
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        // The layout manager is set once here; onsuccess only swaps adapters.
        rv.setLayoutManager(llm);
        presenter = new PresenterPO(getActivity(), SuggestionOrder.this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted so the first fetch starts after the view is attached.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                presenter.getDataStore();
            }
        });
        return view;
    }


    @Override
    public void onRefresh() {
        presenter.getDataStore();
    }

    @Override
    public void showLoading() {
        // Shows both the swipe spinner and the dialog; dismissLoading clears both.
        swipeRefreshLayout.setRefreshing(true);
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
        if (loading.isShowing() && loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void onsuccess(List<StorePO> list) {
        // Toggles the placeholder; the adapter is still set, so an empty result leaves a blank
        // list under the image.
        if (list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        adapter = new AdapterStoreSO(getActivity(), list, new AdapterStoreSO.AdapterCallback() {
            @Override
            public void onCallbackProduct(int position) {
                // Only the position goes to the presenter; it answers through senDetail.
                presenter.onDetail(position);
            }
        });
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the store name and integer id from the presenter-supplied list; position must be a
     * valid index into it.
     */
    @Override
    public void senDetail(int position, List<StorePO> list) {
        Bundle bundle = new Bundle();
        bundle.putString("name", list.get(position).getStore_name_1());
        bundle.putInt("id", list.get(position).getId());
        Intent intent = new Intent(getActivity(), DetailSO.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onFailure(String message) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }
}
