/*
 * Lists ModelAbsenDM rows with pull-to-refresh and search, and opens ListPromotor for a tapped
 * row. The code passed to PresenterAbsen.getDataSPV is chosen from the "mobile_access" value in
 * TinyDb, both on the first posted load and on every refresh. Results return through the
 * IteratorAbsen.viewSPV callbacks. onGetSuccess keeps the full result in list, and
 * onQueryTextChange filters that stored copy, building a new adapter each time.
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
import com.sytelio.rephillips.view.activity.ListPromotor;

import java.util.ArrayList;
import java.util.List;

public class ListAbsensi extends Fragment implements IteratorAbsen.viewSPV,SwipeRefreshLayout.OnRefreshListener,
        SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.search)
    SearchView search;

    AdapterListAbsensiDM adapter;
    LinearLayoutManager llm;
    /**
     * Holds the last full result. It starts empty, so a search before the first load filters
     * nothing instead of failing.
     */
    private List<ModelAbsenDM> list;
    PresenterAbsen presenter;
    TinyDb tinyDb;
    SweetAlertDialog dialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_absensi, container, false);
        ButterKnife.bind(this, view);

        presenter = new PresenterAbsen(getActivity(), this);
        llm = new LinearLayoutManager(getActivity());
        list = new ArrayList<>();
        tinyDb = new TinyDb(getActivity());

        this.dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        this.dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        this.dialog.setTitleText("Loading");
        this.dialog.setCancelable(false);

        rv.setLayoutManager(llm);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting waits for the layout to be attached. The refresh indicator is switched on here
        // directly, before the request is made.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // The role test is exact and case-sensitive. "DM" sends "3", "RSM" sends "2", and
                // every other stored value, including "dm", sends "1". onRefresh repeats the same
                // mapping, so the two must change together.
                if (tinyDb.getString("mobile_access").equals("DM")) {
                    presenter.getDataSPV("3");
                }else if (tinyDb.getString("mobile_access").equals("RSM")) {
                    presenter.getDataSPV("2");
                }else{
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
        // Shows both the refresh spinner and the non-cancelable progress dialog while a request
        // runs.
        swipeRefreshLayout.setRefreshing(true);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (dialog!=null) {
            if (dialog.isShowing()) dialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailurePost(String message) {
        // Failures reported here are only logged under the "error" tag, and nothing is shown to
        // the user.
        Log.e("error", message);
    }

    @Override
    public void onFailure(String message) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setTitleText("Error")
                .setContentText(message)
                .show();
    }

    @Override
    public void onGetSuccess(List<ModelAbsenDM> list) {
        // Stored so that later searches filter this full result. The callback below reads from the
        // same list the adapter displays.
        this.list = list;
        adapter = new AdapterListAbsensiDM(getActivity(), new AdapterListAbsensiDM.AdapterCallback() {
            @Override
            public void onMethodCallback(int position, String value) {
                Intent intent = new Intent(getActivity(), ListPromotor.class);
                Bundle bundle = new Bundle();
                // The id is passed as an int under "id", unlike the String "promoter_id" that
                // FeedbackTrainingSPV sends.
                bundle.putInt("id", list.get(position).getId());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
            @Override
            public void onApprovedCallback(int position) {

            }
        }, list);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNotAttendance(String message) {

    }

    @Override
    public void onSuccess(String message, int code, String detail) {

    }

    @Override
    public void onSuccessApproval(String message) {

    }

    @Override
    public void onRefresh() {
        // A pull reloads with the same role-based code as the first load, and the current search
        // text is not reapplied to the new rows.
        if (tinyDb.getString("mobile_access").equals("DM")) {
            presenter.getDataSPV("3");
        }else if (tinyDb.getString("mobile_access").equals("RSM")) {
            presenter.getDataSPV("2");
        }else{
            presenter.getDataSPV("1");
        }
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

        final List<ModelAbsenDM> filteredlis = new ArrayList<>();
        // Case-insensitive substring match on the trimmed name, with the query left untrimmed.
        // With rows "RSM North" and "DM South", the query "south" keeps only the second row, and
        // an empty query keeps both.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().trim().toLowerCase().contains(query.toLowerCase())
                    ) {
                filteredlis.add(list.get(i));
            }
        }

        adapter = new AdapterListAbsensiDM(getActivity(), new AdapterListAbsensiDM.AdapterCallback() {
            @Override
            public void onMethodCallback(int position, String value) {
                Intent intent = new Intent(getActivity(), ListPromotor.class);
                Bundle bundle = new Bundle();
                // Position indexes filteredlis here, so the id must come from it. The full list
                // would give another row's id once anything is filtered out.
                bundle.putInt("id", filteredlis.get(position).getId());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }

            @Override
            public void onApprovedCallback(int position) {

            }
        }, filteredlis);

        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Returning false keeps SearchView's default handling. onClose and onQueryTextSubmit also
        // return false, so closing and submitting behave as SearchView normally does.
        return false;
    }
}
