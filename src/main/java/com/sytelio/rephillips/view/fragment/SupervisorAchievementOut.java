/*
 * Shows the same supervisor achievement list as the In fragment, but every presenter request
 * passes 2 as the second argument. The first load is posted from onCreateView and repeated on
 * pull-to-refresh. Results come back through the IteratorAchievement.view callbacks, which build
 * the adapter, toggle the loading dialog and spinner, or show a short toast on failure. A tapped
 * row opens ListPromotorAchievement tagged "achievementOut".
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterSalesAchievement;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorAchievement;
import com.sytelio.rephillips.model.ModelAbsenDM;
import com.sytelio.rephillips.model.ModelAchievDetail;
import com.sytelio.rephillips.model.ResponseAchievement;
import com.sytelio.rephillips.presenter.PresenterAchievement;
import com.sytelio.rephillips.view.activity.ListPromotorAchievement;

import java.util.List;

public class SupervisorAchievementOut extends Fragment implements IteratorAchievement.view, SwipeRefreshLayout.OnRefreshListener{

    AdapterSalesAchievement adapterSalesAchievement;
    LinearLayoutManager llm;
    PresenterAchievement presenter;
    TinyDb tinyDb;

    /**
     * Created in onCreateView before the presenter exists, so a loading callback from the
     * presenter always finds the dialog.
     */
    SweetAlertDialog dialog = null;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the same layout as the In fragment, so the rv and swipe_refresh_layout ids must
        // exist in it for binding to succeed.
        final View view = inflater.inflate(R.layout.fragment_promoter_achievement_dm,container,false);
        ButterKnife.bind(this, view);

        // init dialog
        dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);
        llm = new LinearLayoutManager(getActivity());
        tinyDb = new TinyDb(getActivity());

        // Passing this as the view routes every presenter result back into the callbacks below.
        presenter = new PresenterAchievement(getActivity(), this);

        // init recycler view
        rv.setLayoutManager(llm);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Runs after onCreateView returns, so the spinner can be shown and the request started
        // once the view is in place.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // "DM" maps to "3", "RSM" maps to "2", and anything else maps to "1". The second
                // argument of 2 is what separates this list from the In fragment's list.
                if (tinyDb.getString("mobile_access").equals("DM")){
                    presenter.getDataSPV("3", 2);
                } else if (tinyDb.getString("mobile_access").equals("RSM")){
                    presenter.getDataSPV("2", 2);
                } else {
                    presenter.getDataSPV("1", 2);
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
    public void onRefresh() {
        // The mapping must stay identical to the one in onCreateView, or a refresh would load
        // different data from the first load.
        if (tinyDb.getString("mobile_access").equals("DM")){
            presenter.getDataSPV("3", 2);
        } else if (tinyDb.getString("mobile_access").equals("RSM")){
            presenter.getDataSPV("2", 2);
        } else {
            presenter.getDataSPV("1", 2);
        }
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
        if (dialog != null) {dialog.show();}
    }

    @Override
    public void dismissLoading() {
        if (dialog.isShowing()){
            if (dialog != null) {dialog.dismiss();}
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetSuccess(final List<ModelAbsenDM> list) {
        // The adapter reports only an index, so the callback reads the id from the captured final
        // list that the adapter was built with.
        adapterSalesAchievement = new AdapterSalesAchievement(getActivity(), new AdapterSalesAchievement.AdapterCallback() {
            @Override
            public void onMethodCallback(int index) {
                Intent i = new Intent(getActivity(), ListPromotorAchievement.class);
                Bundle b = new Bundle();
                b.putInt("id", list.get(index).getId());
                // Receivers can tell this launch apart from the In fragment's launch by this value
                // under "asal".
                b.putString("asal","achievementOut");
                i.putExtras(b);
                getActivity().startActivity(i);
            }
        }, list);
        rv.setAdapter(adapterSalesAchievement);
        adapterSalesAchievement.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        // Skips the toast when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetDetail(List<ModelAchievDetail> list) {

    }

    @Override
    public void onsuccess(ResponseAchievement responseAchievement) {

    }

    @Override
    public void onGetTimeGone(int count) {

    }
}
