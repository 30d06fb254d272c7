/*
 * Shows the FAQ list in a RecyclerView with pull-to-refresh. The fragment passes itself to
 * PresenterFaq as its view, and presenter.getData starts each load. The fragment implements the
 * IteratorFaq.view callbacks that show loading state, the list or an error. The first load starts
 * once the layout is posted, and later loads come from swipes.
 */
package com.sytelio.rephillips.view.fragment.main;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterFaq;
import com.sytelio.rephillips.iterator.IteratorFaq;
import com.sytelio.rephillips.model.ModelFaq;
import com.sytelio.rephillips.presenter.PresenterFaq;

import java.util.List;

public class Faq extends Fragment implements IteratorFaq.view, SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    AdapterFaq adapter;
    LinearLayoutManager llm;
    PresenterFaq presenter;
    SweetAlertDialog loading =null;
    public Faq() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_faq, container, false);
        ButterKnife.bind(this,view);
        //loading
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        // Not cancelable, so the user cannot dismiss the progress dialog during a load; only
        // dismissLoading closes it.
        loading.setCancelable(false);
        llm = new LinearLayoutManager(getActivity());
        rv.setHasFixedSize(false);
        rv.setLayoutManager(llm);

        presenter = new PresenterFaq(getActivity(),this);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Deferred with post so the spinner is switched on after the layout is attached; the first
        // getData call runs from here.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getData();

            }
        });

        return view;
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
        if (loading != null){
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
        // The isShowing check lets dismissLoading be called even when the dialog was never shown.
        if (loading != null && loading.isShowing()){
            loading.dismiss();
        }
    }

    @Override
    public void onsuccess(List<ModelFaq> list) {
        Log.e("cek",list.size()+ "jumlah");
        // A new adapter replaces the old one on each success, so a refresh shows exactly the
        // latest list rather than adding to it.
        adapter = new AdapterFaq(getActivity(),list);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    @Override
    public void onRefresh() {
        // No setRefreshing(true) here, because the swipe gesture has already shown the spinner.
        presenter.getData();
    }
}
