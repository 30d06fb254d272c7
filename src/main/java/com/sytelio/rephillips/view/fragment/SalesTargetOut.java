/*
 * Same screen as SalesTargetIn but requests data with getDetailAchiev(2), binds both rv and empty
 * through ButterKnife, and reports failures in a warning-type dialog. onGetDetail shows the empty
 * image when no row has a non-zero DA, PC or MCC target, then hands the full list to an
 * AdapterDetailAchiev.
 */
package com.sytelio.rephillips.view.fragment;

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
import com.sytelio.rephillips.adapter.AdapterDetailAchiev;
import com.sytelio.rephillips.iterator.IteratorAchievement;
import com.sytelio.rephillips.model.ModelAbsenDM;
import com.sytelio.rephillips.model.ModelAchievDetail;
import com.sytelio.rephillips.model.ResponseAchievement;
import com.sytelio.rephillips.presenter.PresenterAchievement;

import java.util.Calendar;
import java.util.Formatter;
import java.util.List;

public class SalesTargetOut extends Fragment implements IteratorAchievement.view {

    AdapterDetailAchiev adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Bound by SalesTargetOut_ViewBinding, so no findViewById call is needed for it.
     */
    @BindView(R.id.empty)
    ImageView empty;

    LinearLayoutManager llm;
    PresenterAchievement presenter;
    SweetAlertDialog loading = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_target, container, false);
        ButterKnife.bind(this,view);

        llm = new LinearLayoutManager(getActivity());

        loading = new SweetAlertDialog(getActivity(),SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);

        Formatter fmt = new Formatter();
        Calendar cal = Calendar.getInstance();
        fmt = new Formatter();
        fmt.format("%tB", cal);

        presenter = new PresenterAchievement(getActivity(),this);
        // The argument 2 is what separates this fragment's data from SalesTargetIn, which passes
        // 1.
        presenter.getDetailAchiev(2);
        rv.setLayoutManager(llm);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void showLoading() {
        if (loading!=null){
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Unlike SalesTargetIn, there is no attached-activity check; the dialog is dismissed
        // whenever it is showing.
        if (loading.isShowing()&&loading!=null)
            loading.dismiss();
    }

    @Override
    public void onsuccess(ResponseAchievement responseAchievement) {

    }

    @Override
    public void onFailure(String msg) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Error")
                .setContentText(msg)
                .show();
    }
    /**
     * Kept as a field, so the number of rows with a target carries over across onGetDetail calls.
     */
    private int count=0;
    @Override
    public void onGetDetail(List<ModelAchievDetail> detail) {
        for (int i=0;i<detail.size();i++){
            // A row is skipped only when all three targets are zero; e.g. (0,3,0) is counted.
            if (detail.get(i).getTarget_da()==0&&detail.get(i).getTarget_pc()==0&&detail.get(i).getTarget_mcc()==0){
            }
            else
                count++;
        }
        if (count==0){
            empty.setVisibility(View.VISIBLE);
        }

        adapter = new AdapterDetailAchiev(getActivity(),detail);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSuccess(List<ModelAbsenDM> detail) {

    }

    @Override
    public void onGetTimeGone(int interval) {

    }

}
