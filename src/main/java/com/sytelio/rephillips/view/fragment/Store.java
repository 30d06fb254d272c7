/*
 * Shows a searchable list of stores in a RecyclerView. The stores come from the local store table
 * when it has rows; otherwise a presenter is asked to fetch them. The access role read from TinyDb
 * picks the presenter call: Salesman and Promoter use getDataPromoter, and every other role uses
 * getDataSPV. Presenter results come back through the viewSPV callbacks. Whatever the source, the
 * rows end up in the list field, which the search filter reads, and each tap turns a row into a
 * ModelStoreView handed to DetailStore.
 */
package com.sytelio.rephillips.view.fragment;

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
import com.sytelio.rephillips.adapter.AdapterStoreView;
import com.sytelio.rephillips.dbhelper.OfflineStore;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.model.ModelStoreView;
import com.sytelio.rephillips.presenter.PresenterStore;
import com.sytelio.rephillips.view.activity.DetailStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides being the presenter's view, it listens for swipe refresh, search text changes and search
 * close.
 */
public class Store extends Fragment implements IteratorGeneral.viewSPV,SwipeRefreshLayout.OnRefreshListener,SearchView.OnQueryTextListener,SearchView.OnCloseListener{

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.search)
    SearchView search;


    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * One layout manager is reused each time a new adapter is installed.
     */
    LinearLayoutManager llm;
    AdapterStoreView adapterStoreView;
    /**
     * The full list currently shown. onQueryTextChange filters from it, so every data load
     * replaces it.
     */
    private List<ModelStoreView> list;
    private ModelStoreView model;
    PresenterStore presenter;
    TinyDb tinyDb;
    /**
     * Built once in onCreateView; showLoading and dismissLoading reuse this same dialog.
     */
    SweetAlertDialog loading = null;
    /**
     * The local store table. When it has rows, the network fetch is skipped.
     */
    private RealmHistoryRepair realmHistoryRepair;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        // Must run before any bound field below is touched.
        ButterKnife.bind(this, view);
        tinyDb = new TinyDb(getActivity());
        llm = new LinearLayoutManager(getActivity());
        // The progress dialog is not cancelable, so the user cannot dismiss it while a presenter
        // call is running.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        list = new ArrayList<>();
        realmHistoryRepair = new RealmHistoryRepair(getActivity());
        // The presenter gets this fragment as its view and reports back through the callback
        // methods below.
        presenter = new PresenterStore(getActivity(), Store.this);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted so it runs after the view is laid out, letting the refresh spinner show on first
        // display.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // Salesman and Promoter take this branch; any other role falls to the supervisor
                // fetch below.
                if (tinyDb.getString("mobile_access").equals("Salesman") ||
                        tinyDb.getString("mobile_access").equals("Promoter")) {
                    // With zero local stores, the presenter fetches and the spinner stops later in
                    // dismissLoading. With, say, 12 local stores, they are shown directly and the
                    // spinner is stopped here.
                    if (realmHistoryRepair.showStore().size() == 0)
                        presenter.getDataPromoter();
                    else {
                        swipeRefreshLayout.setRefreshing(false);
                        showStore(realmHistoryRepair.showStore());
                    }
                } else {
                    // Applies the same local-first rule to every other role, but uses the
                    // supervisor fetch.
                    if (realmHistoryRepair.showStore().size() == 0)
                        presenter.getDataSPV();
                    else {
                        swipeRefreshLayout.setRefreshing(false);
                        showStore(realmHistoryRepair.showStore());
                    }
                }
            }
        });
        search.setOnQueryTextListener(this);
        search.setOnCloseListener(this);

        return view;
    }

    /**
     * Copies each local row into a ModelStoreView field by field, then installs a new adapter over
     * the result.
     */
    private void showStore(List<OfflineStore> showStore) {
        // start from a fresh list so a refresh does not duplicate the stores
        list = new ArrayList<>();
        for (int i = 0; i < showStore.size(); i++) {
            list.add(
                    new ModelStoreView(
                    showStore.get(i).getId(),
                    showStore.get(i).getStore_id(),
                    showStore.get(i).getStore_name_1(),
                    showStore.get(i).getStore_name_2(),
                    showStore.get(i).getLongitude(),
                    showStore.get(i).getLatitude(),
                    showStore.get(i).getDistrict_name(),
                    showStore.get(i).getAddress()
                    ));
        }


        // On each tap, the tapped row is copied into a new ModelStoreView and DetailStore is
        // opened with it plus the "setting" and "asal" extras.
        adapterStoreView = new AdapterStoreView(getActivity(), list, new AdapterStoreView.AdapterCallback() {
            @Override
            public void onMethodCallback(final int position) {
                try {
                    Bundle bundle = new Bundle();
                    // "setting" is true on the normal path; the catch path sends false instead.
                    bundle.putBoolean("setting", true);
                    bundle.putString("asal", "store");
                    ModelStoreView newmodel = new ModelStoreView(
                            list.get(position).getId(),
                            list.get(position).getStore_id(),
                            list.get(position).getStore_name_1(),
                            list.get(position).getStore_name_2(),
                            list.get(position).getLongitude(),
                            list.get(position).getLatitude(),
                            list.get(position).getDistrict_name(),
                            list.get(position).getAddress()
                    );

                    Intent intent = new Intent(getActivity(), DetailStore.class);
                    intent.putExtra("store", newmodel);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } catch (Exception E) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("setting", false);
                    bundle.putString("asal", "store");
                    ModelStoreView model = new ModelStoreView(
                            list.get(position).getId(),
                            list.get(position).getStore_id(),
                            list.get(position).getStore_name_1(),
                            list.get(position).getStore_name_2(),
                            list.get(position).getLongitude(),
                            list.get(position).getLatitude(),
                            list.get(position).getDistrict_name(),
                            list.get(position).getAddress()
                    );

                    Intent intent = new Intent(getActivity(), DetailStore.class);
                    intent.putExtra("store", model);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                    Log.e("cek log", "a" + E.getMessage());
                }
            }
        });

        // A new adapter instance is set each time rather than updating the old one.
        rv.setLayoutManager(llm);
        rv.setAdapter(adapterStoreView);
        adapterStoreView.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * On the presenter path, the received list becomes the list field, so later searches filter it
     * instead of the local rows.
     */
    private void setAdapter(final List<ModelStoreView> list) {
        this.list = list;
        // The callback indexes the parameter list, which is the same object as this.list when the
        // adapter is built.
        adapterStoreView = new AdapterStoreView(getActivity(), list, new AdapterStoreView.AdapterCallback() {
            @Override
            public void onMethodCallback(final int position) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("setting", true);
                    bundle.putString("asal", "store");
                    ModelStoreView model = new ModelStoreView(
                            list.get(position).getId(),
                            list.get(position).getStore_id(),
                            list.get(position).getStore_name_1(),
                            list.get(position).getStore_name_2(),
                            list.get(position).getLongitude(),
                            list.get(position).getLatitude(),
                            list.get(position).getDistrict_name(),
                            list.get(position).getAddress()
                    );
                    Intent intent = new Intent(getActivity(), DetailStore.class);
                    intent.putExtra("store", model);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } catch (Exception E) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("setting", false);
                    bundle.putString("asal", "store");
                    ModelStoreView model = new ModelStoreView(
                            list.get(position).getId(),
                            list.get(position).getStore_id(),
                            list.get(position).getStore_name_1(),
                            list.get(position).getStore_name_2(),
                            list.get(position).getLongitude(),
                            list.get(position).getLatitude(),
                            list.get(position).getDistrict_name(),
                            list.get(position).getAddress()
                    );
                    Intent intent = new Intent(getActivity(), DetailStore.class);
                    intent.putExtra("store", model);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                    Log.e("cek log", "a" + E.getMessage());
                }
            }

        });

        rv.setLayoutManager(llm);
        rv.setAdapter(adapterStoreView);
        adapterStoreView.notifyDataSetChanged();

    }


    @Override
    public void showLoading() {
        // Shows the shared progress dialog; the swipe spinner is already running from the refresh
        // path.
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loading.isShowing() && loading != null) {
            loading.dismiss();
        }
        // Also stops the swipe spinner, which a presenter-driven load leaves running.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccessGetData(List<ModelStoreView> list) {
        // Presenter data replaces whatever is shown, including local rows.
        setAdapter(list);
    }

    @Override
    public void onFailure(String message) {
        // Errors appear in a separate dialog; this leaves the spinner and the loading dialog
        // untouched.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    @Override
    public void onRefresh() {
        if (tinyDb.getString("mobile_access").equals("Salesman") ||
                tinyDb.getString("mobile_access").equals("Promoter")) {
            if (realmHistoryRepair.showStore().size() == 0)
                presenter.getDataPromoter();
            else {
                swipeRefreshLayout.setRefreshing(false);
                showStore(realmHistoryRepair.showStore());
            }
        } else {
            if (realmHistoryRepair.showStore().size() == 0)
                presenter.getDataSPV();
            else {
                swipeRefreshLayout.setRefreshing(false);
                showStore(realmHistoryRepair.showStore());
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering already happens on
        // each text change.
        return false;
    }

    /**
     * Filters on every keystroke by a case-insensitive substring match on store_name_1 over the
     * full list. For example, query "Mar" keeps "Supermart", because "supermart" contains "mar",
     * and drops "Toko Baru".
     */
    @Override
    public boolean onQueryTextChange(String query) {
        final List<ModelStoreView> filteredList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // The store name is trimmed before comparing but the query is not, so a trailing space
            // in the query can drop rows that would otherwise match.
            final String text = list.get(i).getStore_name_1().trim().toLowerCase();
            if (text.contains(query.toLowerCase())) {
                filteredList.add(list.get(i));
            }
        }
        // The callback indexes filteredList, so a tapped position refers to the filtered rows, not
        // the full list.
        adapterStoreView = new AdapterStoreView(getActivity(), filteredList, new AdapterStoreView.AdapterCallback() {
            @Override
            public void onMethodCallback(final int position) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("setting", true);
                    bundle.putString("asal", "store");
                    ModelStoreView model = new ModelStoreView(
                            filteredList.get(position).getId(),
                            filteredList.get(position).getStore_id(),
                            filteredList.get(position).getStore_name_1(),
                            filteredList.get(position).getStore_name_2(),
                            filteredList.get(position).getLongitude(),
                            filteredList.get(position).getLatitude(),
                            filteredList.get(position).getDistrict_name(),
                            filteredList.get(position).getAddress()
                    );
                    Intent intent = new Intent(getActivity(), DetailStore.class);
                    intent.putExtra("store", model);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } catch (Exception E) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("setting", false);
                    bundle.putString("asal", "store");
                    ModelStoreView model = new ModelStoreView(
                            filteredList.get(position).getId(),
                            filteredList.get(position).getStore_id(),
                            filteredList.get(position).getStore_name_1(),
                            filteredList.get(position).getStore_name_2(),
                            filteredList.get(position).getLongitude(),
                            filteredList.get(position).getLatitude(),
                            filteredList.get(position).getDistrict_name(),
                            filteredList.get(position).getAddress()
                    );
                    Intent intent = new Intent(getActivity(), DetailStore.class);
                    intent.putExtra("store", model);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        });

        rv.setLayoutManager(llm);
        rv.setAdapter(adapterStoreView);
        adapterStoreView.notifyDataSetChanged();
        // Returning false keeps the SearchView's default handling of the text change.
        return false;
    }

    @Override
    public boolean onClose() {
        // Returning false keeps the SearchView's default close behaviour.
        return false;
    }
}
