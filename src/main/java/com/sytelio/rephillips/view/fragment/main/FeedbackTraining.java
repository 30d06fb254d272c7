/*
 * Lists records for the logged-in user's access level, with pull-to-refresh and a search by name,
 * and opens ListPromotorAchievement for a tapped row. The access level is read from TinyDb and
 * turned into a code for PresenterAbsen.getDataSPV. Results arrive in onGetSuccess, which keeps
 * the full list for filtering. Each search keystroke builds a filtered list and a new adapter,
 * whose click callback reads ids from that same filtered list.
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

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterListAbsensiDM;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorAbsen;
import com.sytelio.rephillips.model.ModelAbsenDM;
import com.sytelio.rephillips.presenter.PresenterAbsen;
import com.sytelio.rephillips.view.activity.ListPromotorAchievement;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTraining extends Fragment implements IteratorAbsen.viewSPV, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener   {
    LinearLayoutManager llm;
    PresenterAbsen presenter;
    SweetAlertDialog dialog;
    AdapterListAbsensiDM adapter;
    TinyDb tinyDb;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.search)
    SearchView search;

    public FeedbackTraining() {
        // Required empty public constructor
    }
    /**
     * Set to an empty list in onCreateView, so a search typed before the first load filters
     * nothing instead of failing; each onGetSuccess replaces it.
     */
    private List<ModelAbsenDM> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feedback_training, container, false);
        ButterKnife.bind(this,view);
        presenter= new PresenterAbsen(getActivity(),this);
        llm = new LinearLayoutManager(getActivity());
        this.dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        this.dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        this.dialog.setTitleText("Loading");
        this.dialog.setCancelable(false);
        tinyDb = new TinyDb(getActivity());
        list = new ArrayList<>();
        rv.setLayoutManager(llm);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // Maps access level to request code: "DM" sends "3", "RSM" sends "2", and any
                // other value sends "1". onRefresh repeats this mapping, so both places must
                // change together.
                if (tinyDb.getString("mobile_access").equals("DM")) {
                    presenter.getDataSPV("3");
                } else if (tinyDb.getString("mobile_access").equals("RSM")) {
                    presenter.getDataSPV("2");
                } else {
                    presenter.getDataSPV("1");
                }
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
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
        if (dialog != null){dialog.show();}
    }

    @Override
    public void dismissLoading() {
        // Hides the progress dialog and the swipe spinner together, since showLoading turned both
        // on.
        if (dialog != null && dialog.isShowing()){dialog.dismiss();}
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailurePost(String message) {
        // Post failures are only logged here, with no dialog, unlike onFailure.
        Log.e("error",message);
    }

    @Override
    public void onFailure(String message) {
        Log.e("error",message);
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    @Override
    public void onGetSuccess(List<ModelAbsenDM> list) {
        // Stored so that onQueryTextChange filters the most recently loaded data.
        this.list =list;
        adapter = new AdapterListAbsensiDM(getActivity(), new AdapterListAbsensiDM.AdapterCallback() {
            @Override
            public void onMethodCallback(int position, String source) {
                Intent i= new Intent(getActivity(), ListPromotorAchievement.class);
                Bundle b= new Bundle();
                // Here position indexes the full list, which matches the adapter built on it; the
                // launched screen receives the row's id and "asal" set to "feedback".
                b.putInt("id",list.get(position).getId());
                b.putString("asal","feedback");
                i.putExtras(b);
                getActivity().startActivity(i);
            }

            @Override
            public void onApprovedCallback(int position) {
            }
        },list);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty: this screen only lists and opens rows, so this callback and the two after it do
     * nothing.
     */
    @Override
    public void onSuccess(String response, int id, String name) {

    }

    @Override
    public void onNotAttendance(String message) {

    }

    @Override
    public void onSuccessApproval(String message) {

    }

    @Override
    public void onRefresh() {
        if (tinyDb.getString("mobile_access").equals("DM")) {
            presenter.getDataSPV("3");
        } else if (tinyDb.getString("mobile_access").equals("RSM")) {
            presenter.getDataSPV("2");
        } else {
            presenter.getDataSPV("1");
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        final List<ModelAbsenDM> filteredList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {

            // Case-insensitive substring match on the trimmed name. For example, " North Store "
            // becomes "north store" and the query "NOR" becomes "nor", which matches. An empty
            // query matches every row, which restores the full list.
            final String text = list.get(i).getName().trim().toLowerCase();
            if (text.contains(newText.toLowerCase())) {

                filteredList.add(list.get(i));
            }
        }
        // A final copy is captured by the callback, so a tapped position is looked up in the
        // filtered list the adapter shows, not in the full list.
        final List<ModelAbsenDM> listFilter = filteredList;
        adapter = new AdapterListAbsensiDM(getActivity(), new AdapterListAbsensiDM.AdapterCallback() {
            @Override
            public void onMethodCallback(int position, String tag) {
                Intent i= new Intent(getActivity(), ListPromotorAchievement.class);
                Bundle b= new Bundle();
                b.putInt("id",listFilter.get(position).getId());
                b.putString("asal","feedback");
                i.putExtras(b);
                getActivity().startActivity(i);
            }

            @Override
            public void onApprovedCallback(int position) {
            }
        }, filteredList);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Returning false leaves the SearchView to carry out its default handling as well.
        return false;
    }

    @Override
    public boolean onClose() {
        // Returning false lets the SearchView carry out its default close behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, since filtering already ran on each text change; false
        // keeps the default action.
        return false;
    }
}
