/*
 * Shows POSM history fetched through PresenterHistory in a list. onCreateView builds the progress
 * dialog and the layout manager, then asks the presenter for the data. The presenter answers
 * through the view callbacks: onsuccessPOSM fills the list and onFailure shows the no-result
 * image. The other two success callbacks are required by IteratorHistory.view but do nothing on
 * this screen.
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
import com.sytelio.rephillips.adapter.AdapterPosmRepair;
import com.sytelio.rephillips.iterator.IteratorHistory;
import com.sytelio.rephillips.model.HistoryDisplayShare;
import com.sytelio.rephillips.model.ModelHistory;
import com.sytelio.rephillips.model.ModelHistoryPosm;
import com.sytelio.rephillips.presenter.PresenterHistory;

import java.util.List;

public class PosmRepair extends Fragment implements IteratorHistory.view {

    AdapterPosmRepair adapter;
    PresenterHistory presenter;
    LinearLayoutManager llm;
    SweetAlertDialog loading = null;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.noresult)
    ImageView noresult;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_posm_repair, container, false);
        ButterKnife.bind(this, v);
        // Built before the presenter request, so the loading callbacks have a dialog to show.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        presenter = new PresenterHistory(getActivity(), this);
        llm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(llm);
        // Fires the request at the end, after the layout manager is set, because the result is put
        // straight into rv.
        presenter.getDataPOSM(9);
        return v;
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
    }

    @Override
    public void dismissLoading() {
        // Closes the progress dialog only while it is showing.
        if (loading.isShowing()) {
            if (loading != null) {
                loading.dismiss();
            }
        }
    }

    @Override
    public void onsuccess(List<ModelHistory> history) {

    }

    @Override
    public void onsuccessDs(List<HistoryDisplayShare> displays) {

    }

    /**
     * A new adapter is built over the received list each time a result arrives.
     */
    @Override
    public void onsuccessPOSM(List<ModelHistoryPosm> posms) {
        adapter = new AdapterPosmRepair(getActivity(),posms);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String error) {
    // Shows the no-result image; it is never hidden again here, and the list keeps any earlier
    // adapter.
    noresult.setVisibility(View.VISIBLE);
    }
}
