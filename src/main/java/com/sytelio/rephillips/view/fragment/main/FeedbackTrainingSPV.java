/*
 * Shows a searchable, pull-to-refresh list of ModelAbsen rows fetched through PresenterAbsen,
 * opens PromoterFeedback for a tapped row, and opens OtherMS from a button. onCreateView binds the
 * views, builds the presenter and posts the first getDataFeedback call. Results come back through
 * the IteratorAbsen.view callbacks. onGetSuccess keeps the full result in list, and
 * onQueryTextChange filters that stored copy, so a search only ever narrows the latest successful
 * load.
 */
package com.sytelio.rephillips.view.fragment.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterListPromoterFeedback;
import com.sytelio.rephillips.iterator.IteratorAbsen;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.presenter.PresenterAbsen;
import com.sytelio.rephillips.view.activity.OtherMS;
import com.sytelio.rephillips.view.activity.PromoterFeedback;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTrainingSPV extends Fragment implements IteratorAbsen.view, SwipeRefreshLayout.OnRefreshListener,
        SearchView.OnQueryTextListener, SearchView.OnCloseListener{
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.search)
    SearchView search;

    AdapterListPromoterFeedback adapter;
    LinearLayoutManager llm;
    /**
     * Holds the last full result from onGetSuccess. It starts empty, so typing in the search box
     * before the first load filters nothing instead of failing.
     */
    private List<ModelAbsen> list;
    PresenterAbsen presenter;
    /**
     * Modal progress dialog built in onCreateView and made non-cancelable there, so in this class
     * only dismissLoading closes it.
     */
    SweetAlertDialog dialog = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_training_spv, container, false);
        ButterKnife.bind(this, view);

        this.dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        this.dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        this.dialog.setTitleText("Loading");
        this.dialog.setCancelable(false);

        llm = new LinearLayoutManager(getActivity());
        list = new ArrayList<>();
        presenter = new PresenterAbsen(getActivity(), this);

        rv.setLayoutManager(llm);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first fetch until the layout is attached, so any loading indicators
        // it drives act on a view that is already on screen.
        swipeRefreshLayout.post(new Runnable() {
                                      @Override
                                      public void run() {
                                          presenter.getDataFeedback();
                                      }
        });

        search.setOnQueryTextListener(this);
        search.setOnCloseListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onRefresh() {
        // A pull reloads the whole list, and any text already in the search box is not reapplied
        // to the new rows.
        presenter.getDataFeedback();
    }

    @OnClick(R.id.otherMs)
    protected void clickedOtherMS(){
        startActivity(new Intent(getActivity(), OtherMS.class));
    }

    @Override
    public void showLoading() {
        // Shows both the pull-to-refresh spinner and the modal dialog, so a load started by code
        // rather than by a pull still looks busy and blocks input.
        swipeRefreshLayout.setRefreshing(true);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (dialog.isShowing() && dialog != null) dialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailurePost(String message) {

    }

    @Override
    public void onFailure(String message) {
        Log.e("error", message);
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setTitleText("Error")
                .setContentText(message)
                .show();
    }

    @Override
    public void onGetSuccess(List<ModelAbsen> list) {
        // Kept so that later searches filter this full result rather than a filtered one.
        this.list = list;
        adapter = new AdapterListPromoterFeedback(getActivity(), new AdapterListPromoterFeedback.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                Intent intent = new Intent(getActivity(), PromoterFeedback.class);
                Bundle bundle = new Bundle();
                // The list used here is this method's parameter, the same list handed to the
                // adapter, so position maps to the tapped row. The id is sent as a String under
                // "promoter_id".
                bundle.putString("promoter_id", String.valueOf(list.get(position).getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, list);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String message, int code, String detail) {

    }

    @Override
    public void onNotAttendance(String message) {

    }

    @Override
    public void onSuccessApproval(String message) {

    }

    @Override
    public boolean onClose() {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        // Matching is a case-insensitive substring test on the trimmed name, but the query itself
        // is not trimmed. For the name " North Team ", "team" matches, while "team " does not,
        // because "north team" has no trailing space. An empty query keeps every row.
        final List<ModelAbsen> filteredlis = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().trim().toLowerCase().contains(query.toLowerCase())
                    ) {
                filteredlis.add(list.get(i));
            }
        }

        adapter = new AdapterListPromoterFeedback(getActivity(), new AdapterListPromoterFeedback.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                Intent intent = new Intent(getActivity(), PromoterFeedback.class);
                Bundle bundle = new Bundle();
                // Position indexes the filtered list here, so the id must come from filteredlis.
                // Reading the full list would open the wrong promoter once any row has been
                // filtered out.
                bundle.putString("promoter_id", String.valueOf(filteredlis.get(position).getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, filteredlis);

        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Returning false leaves SearchView's own handling of the text change in place;
        // onQueryTextSubmit and onClose likewise return false to keep the default behaviour.
        return false;
    }
}
