/*
 * Shows a swipe-to-refresh list of promoter achievements loaded through the presenter, keeping
 * only entries with a nonzero target. The presenter reports back through showLoading,
 * dismissLoading, onsuccess and onFailure. On each success onsuccess rebuilds the filtered list
 * and a new adapter. That adapter's click callback opens DetailAchievement with the chosen
 * promoter's fields and a formatted achievement percentage, so positions coming from the adapter
 * are read against listselected.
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

public class PromoterAchievementOut extends Fragment implements SwipeRefreshLayout.OnRefreshListener, IteratorPromAchievement.view, AdapterAchievementPromoter.AdapterCallback {

    RecyclerView rv;

    PresenterPromoterAchievement presenter;
    AdapterAchievementPromoter adapter;
    LinearLayoutManager llm;
    SimpleDateFormat uiDateFormat;
    String getDateNow;
    Date dateNow;
    SweetAlertDialog dialog = null;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView empty;
    /**
     * Filled only in onsuccess and cleared first on every load; the click callback looks up
     * positions in this list, not in the presenter's raw list.
     */
    private List<ModelPromoterAchievement> listselected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promoter_achievement, container, false);

        rv = (RecyclerView) view.findViewById(R.id.rv);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        empty = (ImageView) view.findViewById(R.id.empty);

        llm = new LinearLayoutManager(getActivity());
        presenter = new PresenterPromoterAchievement(getActivity(), this);
        dateNow = new Date();
        dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);
        // getDateNow is today as a two-digit month, two-digit day and four-digit year in the
        // device locale, computed once when the view is created.
        uiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        getDateNow = uiDateFormat.format(dateNow);
        rv.setLayoutManager(llm);
        listselected = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting waits until the layout is attached, then turns the spinner on and starts the
        // first load.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // onRefresh passes the same argument, so the first load and every refresh request
                // the same data.
                presenter.getData(2);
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
        // A swipe already shows the spinner, so only the load is requested.
        presenter.getData(2);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Hides the progress dialog only while it is showing, then stops the swipe spinner,
        // undoing both parts of showLoading.
        if (dialog.isShowing() && dialog != null) {
            dialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onsuccess(List<ModelPromoterAchievement> list) {
        // Cleared first so a refresh replaces the earlier rows instead of adding to them.
        listselected.clear();
        // Only promoters with a target are listed, so the percentage below never divides by zero
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getTarget() != 0) {
                listselected.add(list.get(i));
            }
        }
        if (listselected.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        // The adapter gets this anonymous callback rather than the fragment, so a click opens the
        // detail screen directly and does not pass through this class's onMethodCallback.
        adapter = new AdapterAchievementPromoter(getActivity(), new AdapterAchievementPromoter.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("asal","out");
                bundle.putInt("id",listselected.get(position).getId());
                bundle.putString("nama",listselected.get(position).getName());
                bundle.putString("nik",listselected.get(position).getNik());
                bundle.putString("role",listselected.get(position).getRole());
                bundle.putString("status",listselected.get(position).getStatus());
                // Percentage is actual divided by target times 100; for example actual 45 and
                // target 60 give 75.
                Double per = (listselected.get(position).getActual() / listselected.get(position).getTarget()) * 100;
                // The #.## pattern keeps at most two decimals and drops trailing zeros, so 66.6666
                // becomes "66.67 %" and 75.0 becomes "75 %".
                bundle.putString("achievement", new DecimalFormat("#.##").format(per) + " %");
                Intent intent = new Intent(getActivity(),DetailAchievement.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, listselected);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        // Each failure opens a new error dialog showing the presenter's message.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    @Override
    public void onMethodCallback(int position) {
        // Sends the position to the presenter; this is the fragment's own adapter callback,
        // separate from the one built in onsuccess.
        presenter.onDetail(position);
    }

    @Override
    public void senDetail(int position, List<ModelPromoterAchievement> list) {

    }
}
