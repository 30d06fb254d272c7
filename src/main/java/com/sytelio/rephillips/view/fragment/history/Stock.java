/*
 * A fragment that lists stock history. onCreateView binds rv and noresult, builds a progress
 * dialog that can't be cancelled, creates a PresenterHistory with this fragment as its view, sets
 * a vertical layout manager and requests mode 7. The presenter reports back through the
 * IteratorHistory.view callbacks. Only the list and failure callbacks change the screen.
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

public class Stock extends Fragment implements IteratorHistory.view{
    @BindView(R.id.rv)
    RecyclerView rv;
    AdapterHistory adapter;
    @BindView(R.id.noresult)
    ImageView noresult;
    LinearLayoutManager llm;
    SweetAlertDialog loading = null;
    PresenterHistory presenter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock,container,false);
        ButterKnife.bind(this,view);
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        // The presenter exists before rv has its layout manager, but getData is called only after
        // both are set.
        presenter = new PresenterHistory(getActivity(),this);
        llm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(llm);
        // Mode 7 is the same code that SalesHistory and Salesman send as the string "7" for their
        // stock buttons.
        presenter.getData(7);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Shows the dialog only once onCreateView has created it.
        if(loading!=null)
            loading.show();
    }

    @Override
    public void dismissLoading() {
        if(loading.isShowing() && loading!=null)
            loading.dismiss();
    }

    @Override
    public void onsuccess(List<ModelHistory> list) {
        // Mode "7" and title "Stock" match the extras sent for the stock button. Each success
        // replaces the adapter with a new one.
        adapter = new AdapterHistory(getActivity(), list,"7","Stock");
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        // Shows the noresult image and leaves rv's current adapter in place. msg is ignored.
        noresult.setVisibility(View.VISIBLE);
    }

    @Override
    public void onsuccessDs(List<HistoryDisplayShare> list) {

    }

    @Override
    public void onsuccessPOSM(List<ModelHistoryPosm> list) {

    }
}
