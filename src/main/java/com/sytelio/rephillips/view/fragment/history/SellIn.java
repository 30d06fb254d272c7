/*
 * A fragment that shows the sell-in history list. onCreateView binds rv and empty, gives rv a
 * vertical LinearLayoutManager, builds a progress dialog that can't be cancelled, and asks a
 * PresenterHistory for mode 1. The presenter then calls back through the IteratorHistory.view
 * methods to show or hide the dialog and to deliver either a list or a failure message. Only
 * onsuccess and onFailure change the screen; the display-share and POSM callbacks do nothing here.
 */
package com.sytelio.rephillips.view.fragment.history;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.sytelio.rephillips.adapter.AdapterHistory;
import com.sytelio.rephillips.iterator.IteratorHistory;
import com.sytelio.rephillips.model.HistoryDisplayShare;
import com.sytelio.rephillips.model.ModelHistory;
import com.sytelio.rephillips.model.ModelHistoryPosm;
import com.sytelio.rephillips.presenter.PresenterHistory;

import java.util.List;

public class SellIn extends Fragment implements IteratorHistory.view {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Null until onCreateView runs. The two loading callbacks check for that.
     */
    SweetAlertDialog loading = null;
    AdapterHistory adapterHistory;
    LinearLayoutManager llm;
    PresenterHistory presenter;
    @BindView(R.id.empty)
    ImageView empty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_sell_in,container,false);
        ButterKnife.bind(this,view);
        llm = new LinearLayoutManager(getActivity());
        // Set before any adapter arrives, so rv can lay out rows as soon as onsuccess attaches
        // one.
        rv.setLayoutManager(llm);
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        // The dialog can't be closed by a back press or an outside touch while data loads.
        loading.setCancelable(false);
        presenter = new PresenterHistory(getActivity(),this);
        // Called last, so that rv, loading and presenter are all set before any callback reaches
        // this fragment.
        presenter.getData(1);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if(loading!=null)
            loading.show();
    }

    @Override
    public void dismissLoading() {
        // Dismisses only a dialog that exists and is showing.
        if(loading!=null && loading.isShowing())
            loading.dismiss();
    }

    @Override
    public void onsuccess(List<ModelHistory> list) {
        // Builds a new adapter on each success, with mode "1" and the heading text passed in. An
        // empty list still replaces the old adapter and leaves the empty image hidden.
        adapterHistory = new AdapterHistory(getActivity(), list,"1","Histori Sell In");
        rv.setAdapter(adapterHistory);
        adapterHistory.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        // Only the empty image is shown. rv keeps whatever adapter it already had, and msg is not
        // used.
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onsuccessDs(List<HistoryDisplayShare> list) {

    }

    @Override
    public void onsuccessPOSM(List<ModelHistoryPosm> list) {

    }
}
