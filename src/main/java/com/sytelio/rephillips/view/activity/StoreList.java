/*
 * Lets the user pick a region and then an area in one reusable dialog, loads that area's stores
 * into a searchable list, and opens a sales report screen for a chosen store. Data comes back
 * through the maintenance presenter's callbacks: onSuccessRegion and onSuccessArea fill the
 * dialog, and onSuccessStore fills the main list. An area can only be requested once a region has
 * set byRegion. Choosing a new region clears the area and hides the store list until an area is
 * chosen again. The search box filters the last loaded store list by name and rebuilds the adapter
 * on every keystroke.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterArea;
import com.sytelio.rephillips.adapter.AdapterGroupProduct;
import com.sytelio.rephillips.adapter.AdapterStore;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.iterator.IteratorMaintenanceRequest;
import com.sytelio.rephillips.model.ModelArea;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelStoreView;
import com.sytelio.rephillips.presenter.PresenterMaintenanceRequest;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StoreList extends AppCompatActivity implements AdapterStore.AdapterCallback, android.support.v7.widget.SearchView.OnQueryTextListener, android.support.v7.widget.SearchView.OnCloseListener, IteratorGeneral.viewSPV, IteratorMaintenanceRequest.view {
    /**
     * Full store list from the latest onSuccessStore, which every search filters against; it
     * starts empty, so searching before any load shows an empty list.
     */
    List<ModelStoreView> list;
    LinearLayoutManager llm;
    private TinyDb tinyDb;
    RecyclerView rvgroup;
    private SearchView mSearchView;
    /**
     * One dialog is shared by region and area selection; only its title and the adapter on rvgroup
     * change between the two uses.
     */
    MaterialDialog dialogGroup;
    PresenterMaintenanceRequest presenterMaintenance;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.txt_region)
    TextView txt_region;
    @BindView(R.id.txt_area)
    TextView txt_area;
    AdapterStore adapter;
    AdapterArea adapterArea;
    AdapterGroupProduct adapterGroup;
    SweetAlertDialog loading = null;
    /**
     * Index in the full list of the last store that matched during a search.
     */
    private int pos = 0;
    /**
     * Zero in byRegion means no region is chosen yet, which clickedArea checks; byArea goes back
     * to zero whenever a new region is picked.
     */
    int byArea, byRegion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        ButterKnife.bind(this);
        tinyDb = new TinyDb(this);

        // The progress dialog is built once and cannot be cancelled, so only dismissLoading closes
        // it when the presenter reports completion.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        Window window = this.getWindow();
        window.setFormat(PixelFormat.UNKNOWN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        list = new ArrayList<>();
        llm = new LinearLayoutManager(this);

        dialogGroup = new MaterialDialog.Builder(this)
                .title("Dialog")
                .customView(R.layout.dialog_promo, true)
                .build();
        // The dialog's recycler can only be looked up after build() has inflated the custom view.
        rvgroup = (RecyclerView) dialogGroup.findViewById(R.id.rv);
        presenterMaintenance = new PresenterMaintenanceRequest(this, this);


        rv.setLayoutManager(llm);
        // The fixed-size hint suits the store list, which only changes by replacing its adapter.
        rv.setHasFixedSize(true);
    }

    @OnClick(R.id.region)
    protected void clickedRegion() {
        // The dialog opens right away with the region title while the regions load, and
        // onSuccessRegion later puts its adapter on rvgroup.
        uiDialog("Pilih Region");
        presenterMaintenance.getDataRegion();
        dialogGroup.show();
    }

    @OnClick(R.id.area)
    protected void clickedArea() {
        // Without a chosen region there is nothing to filter areas by, so a warning dialog appears
        // instead of a request.
        if (byRegion != 0) {
            presenterMaintenance.getDataArea(byRegion);
        } else {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Message")
                    .setContentText("Pilih Region Terlebih Dahulu")
                    .show();
        }
    }

    /**
     * Each call gets a new layout manager because a RecyclerView layout manager can be attached to
     * only one RecyclerView. The manager given to rv in onCreate cannot be reused, and replacing
     * the field does not detach it from rv.
     */
    private void uiDialog(String string) {
        dialogGroup.setTitle(string);
        llm = new LinearLayoutManager(this);
        rvgroup.setLayoutManager(llm);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // The action view is cast to the support SearchView, so the search menu item must declare
        // that class.
        mSearchView = (SearchView) item.getActionView();
        mSearchView.setQueryHint("Tulis pencarian anda");
        setupSearchView();

        return true;
    }

    private void setupSearchView() {
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);
    }

    @Override
    public void onSuccessGetData(List<ModelStoreView> object) {

    }

    @Override
    public void onMethodCallback(int pos) {
        presenterMaintenance.onCallback(pos);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The match is a case-insensitive substring test on store_name_1, so an empty query keeps
        // every store. For example, "mart" matches "Mini Mart" but not "Toko".
        List<ModelStoreView> filter = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getStore_name_1().toLowerCase().contains(newText.toLowerCase())) {
                filter.add(list.get(i));
                pos = i;
                Log.e("cek", "kesini");
            }
        }

        // Clicks on filtered results go through the tapped store's index in the full list
        adapter = new AdapterStore(this, filter, new AdapterStore.AdapterCallback() {
            @Override
            public void onMethodCallback(int i) {
                // The filtered items are the same objects held in list, so indexOf finds each
                // one's full-list position. With list [A, B, C] and only C matching, tapping row 0
                // sends index 2. If equal stores appear twice, indexOf returns the first one.
                presenterMaintenance.onCallback(list.indexOf(filter.get(i)));
            }
        });
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public boolean onClose() {
        return false;
    }

    @Override
    public void showLoading() {
        if (loading != null)
            loading.show();
    }

    @Override
    public void dismissLoading() {
        if (loading.isShowing() && loading != null)
            loading.dismiss();
    }

    @Override
    public void onSuccessStore(List<ModelStoreView> list) {
        this.list = list;
        adapter = new AdapterStore(this, list, new AdapterStore.AdapterCallback() {
            @Override
            public void onMethodCallback(int pos) {
                presenterMaintenance.onCallback(pos);
            }
        });
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(final String message) {
        // An error text containing "Token" sends the user to login when the dialog is confirmed,
        // and any other error just closes the dialog.
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (message.contains("Token")) {
                            sDialog.dismiss();
                            startActivity(new Intent(StoreList.this, LoginActivity.class));
                            finish();
                            // The login flag is still cleared even though it comes after finish(),
                            // because finish() only schedules the close and does not stop this
                            // method.
                            tinyDb.putBoolean("isLogin", false);
                        } else {
                            sDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onSuccessSubmit() {

    }

    @Override
    public void onSuccessRegion(final List<ModelGeneral> lists) {
        // Picking a region stores its id, resets the area label and byArea, and hides the store
        // list, so stores from the old area are no longer shown.
        adapterGroup = new AdapterGroupProduct(this, new AdapterGroupProduct.AdapterCallback() {
            @Override
            public void onMethodCallback(int pos) {
                txt_region.setText(lists.get(pos).getName());
                txt_area.setText("Area");
                byRegion = lists.get(pos).getId();
                byArea = 0;
                dialogGroup.dismiss();
                rv.setVisibility(View.GONE);
            }
        }, lists);
        rvgroup.setAdapter(adapterGroup);
    }

    @Override
    public void onSuccessArea(final List<ModelArea> lists) {
        // Unlike the region flow, the dialog for areas is titled, given a fresh layout manager and
        // shown only after the area list has arrived.
        uiDialog("Pilih Area");
        adapterArea = new AdapterArea(this, new AdapterArea.AdapterCallback() {
            @Override
            public void onMethodCallback(int pos) {
                txt_area.setText(lists.get(pos).getName());
                byArea = lists.get(pos).getId();
                dialogGroup.dismiss();
                // Asks for the stores of the chosen area and makes the list visible again; the
                // data arrives later through onSuccessStore.
                presenterMaintenance.getDataStore(byArea);
                rv.setVisibility(View.VISIBLE);
            }
        }, lists);
        rvgroup.setAdapter(adapterArea);
        dialogGroup.show();
    }

    @Override
    public void senDetail(int pos, List<ModelStoreView> model) {
        Bundle bundle = new Bundle();
        bundle.putString("mode", "6");
        bundle.putString("destination_id", model.get(pos).getStore_id());
        bundle.putString("storedestination", model.get(pos).getStore_name_1());
        bundle.putString("title", "TBAT (" + model.get(pos).getStore_name_1() + ")");
        Log.e("id_store", String.valueOf(model.get(pos).getId()));
        bundle.putString("id_store", String.valueOf(model.get(pos).getId()));

        Intent intent = new Intent(this, SalesReport.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
