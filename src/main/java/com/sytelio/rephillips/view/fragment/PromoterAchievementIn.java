/*
 * Lists promoter achievement records that have a non-zero target, inside a pull-to-refresh
 * RecyclerView. onCreateView sets up the list, a progress dialog and today's date text, then posts
 * an initial presenter.getData(1) call; a swipe refresh repeats that same call. The presenter
 * answers through onsuccess or onFailure, while showLoading and dismissLoading toggle both the
 * dialog and the refresh spinner. onsuccess filters the data into listselected and rebuilds the
 * adapter on it, and tapping a row opens DetailAchievement with that row's values.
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
import com.sytelio.rephillips.adapter.AdapterAchievementPromoter;
import com.sytelio.rephillips.iterator.IteratorPromAchievement;
import com.sytelio.rephillips.model.ModelPromoterAchievement;
import com.sytelio.rephillips.presenter.PresenterPromoterAchievement;
import com.sytelio.rephillips.view.activity.DetailAchievement;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PromoterAchievementIn extends Fragment implements SwipeRefreshLayout.OnRefreshListener,IteratorPromAchievement.view, AdapterAchievementPromoter.AdapterCallback {
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty)
    ImageView empty;

    LinearLayoutManager llm;
    PresenterPromoterAchievement presenter;
    AdapterAchievementPromoter adapter;
    SimpleDateFormat uiDateFormat;
    SweetAlertDialog dialog = null;
    Date dateNow;
    /**
     * Holds only the records whose target is non-zero. It is refilled on every onsuccess and
     * shared with the adapter, so adapter positions index straight into it.
     */
    private List<ModelPromoterAchievement> listselected;
    String  getDateNow;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promoter_achievement, container,false);
        ButterKnife.bind(this, view);
        llm = new LinearLayoutManager(getActivity());
        presenter = new PresenterPromoterAchievement(getActivity(), this);
        dateNow = new Date();
        dialog=new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);
        listselected=new ArrayList<>();
        uiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        // Today's date as month/day/year text in the device locale, fixed when the view is
        // created.
        getDateNow = uiDateFormat.format(dateNow);
        rv.setLayoutManager(llm);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted so that setRefreshing runs after the layout is attached, which lets the spinner
        // appear during the first load.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getData(1);
            }
        });
        return view;

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRefresh() {
        presenter.getData(1);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
        if(dialog!=null){
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if(dialog.isShowing()&&dialog!=null){
            dialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onsuccess(List<ModelPromoterAchievement> data) {
        // Cleared first so that a refresh replaces the rows rather than appending duplicates.
        listselected.clear();
        for(int i = 0;i<data.size();i++){
            if(data.get(i).getTarget()!=0){
                listselected.add(data.get(i));
            }
        }
        // The empty image appears both when the server sent nothing and when every record had a
        // zero target.
        if(listselected.size()==0){
            empty.setVisibility(View.VISIBLE);
        }else{
            empty.setVisibility(View.GONE);
        }
        // A new anonymous callback is passed here, so row taps are handled by this code rather
        // than by the fragment's own onMethodCallback.
        adapter = new AdapterAchievementPromoter(getActivity(), new AdapterAchievementPromoter.AdapterCallback() {

            @Override
            public void onMethodCallback(int position) {
                Bundle bundle = new Bundle();
                // Tells the detail screen where it was opened from, using the value "in".
                bundle.putString("asal","in");
                bundle.putInt("id",listselected.get(position).getId());
                bundle.putString("nama",listselected.get(position).getName());
                bundle.putString("nik",listselected.get(position).getNik());
                bundle.putString("role",listselected.get(position).getRole());
                bundle.putString("status",listselected.get(position).getStatus());
                // The divisor is never zero, because only non-zero targets reach listselected. For
                // example, actual 45 against target 60 gives 75, shown as "75 %"; actual 1 against
                // target 3 gives 33.333…, which the "#.##" pattern trims to "33.33 %".
                Double a = listselected.get(position).getActual()/listselected.get(position).getTarget()*100;

                DecimalFormat f = new DecimalFormat("#.##");
                bundle.putString("achievement",f.format(a)+" %");

                Intent moveIntent = new Intent(getActivity(), DetailAchievement.class);
                moveIntent.putExtras(bundle);
                startActivity(moveIntent);
            }
        }, listselected);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(String msg) {
        // Each failure opens a new warning dialog that shows the presenter's message.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Error")
                .setContentText(msg)
                .show();
    }


    @Override
    public void onMethodCallback(int position) {
        presenter.onDetail(position);
    }

    @Override
    public void senDetail(int position, List<ModelPromoterAchievement> data) {

    }
}
