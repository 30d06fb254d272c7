/*
 * Lets the user pick products group by group, enter quantities and send the picked set to
 * LastStepSubmit. Product groups come from realm.showGroup() when it has entries, otherwise from
 * presenterGroup, and fill a RecyclerView inside dialogGroup. Choosing a group loads its products
 * into rv, from realm.showProduct when that returns entries, otherwise from presenterProduct.
 * Quantity changes reported by AdapterSalesReport update selectedList, which survives group
 * switches and search filtering and drives the angka count and the submit button. Presenter
 * results and errors arrive through the IteratorGeneral and IteratorProduct view callbacks.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterGroupProduct;
import com.sytelio.rephillips.adapter.AdapterSalesReport;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.iterator.IteratorProduct;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelProduct;
import com.sytelio.rephillips.presenter.PresenterGroup;
import com.sytelio.rephillips.presenter.PresenterProduct;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as its own callback for both adapters and as the view for both presenters, so clicks and
 * results on the network path land in the override methods below.
 */
public class SalesReport extends AppCompatActivity implements AdapterGroupProduct.AdapterCallback,
        AdapterSalesReport.AdapterCallback,IteratorGeneral.view,IteratorProduct.view
        ,SearchView.OnQueryTextListener,SearchView.OnCloseListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.placeresult)
    CardView placeresult;
    @BindView(R.id.groupproduct)
    TextView groupproduct;
    @BindView(R.id.chooseproduct)
    RelativeLayout chooseproduct;
    @BindView(R.id.submit)
    CardView submit;
    @BindView(R.id.angka)
    TextView angka;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.empty)
    RelativeLayout empty;
    MaterialDialog dialogGroup;
    LinearLayoutManager llm;
    AdapterSalesReport adapterSelected;
    /**
     * Products the user has given a quantity, one entry per product id, each a copy built with the
     * selected flag true. Switching groups never clears it, so picks from several groups build up
     * here, and it is sent as the "data" extra on submit.
     */
    ArrayList<ModelProduct> selectedList;
    /**
     * Products of the group now shown. onsuccessProduct replaces this reference, and
     * onQueryTextChange filters from it.
     */
    List<ModelProduct> list;
    ArrayList<String> model;
    ArrayList<String> category;
    ArrayList<String> group_produk;
    ArrayList<String> groupName;
    ArrayList<String> namaProduk;
    ArrayList<String> idProduk;
    ArrayList<String> jumlahProduk;
    RecyclerView rvgroup;
    SweetAlertDialog loading = null;
    AdapterGroupProduct adapterGroup;
    /**
     * Groups read from realm.showGroup(). Only the stored-groups path fills it; onsuccess binds
     * its own list instead.
     */
    List<ModelGeneral> listgroup;
    PresenterGroup presenterGroup;
    PresenterProduct presenterProduct;
    private TinyDb tinyDb;
    private RealmHistoryRepair realm;
    private String mode, title;
    /**
     * Forwarded to LastStepSubmit only when mode is "6", together with storedestination.
     */
    private String destination_id = "";
    private String storedestination = "";
    private String sQty;
    private SessionHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        helper = new SessionHelper(this);
        // Binding must follow setContentView, because the views are looked up in the content set
        // there.
        ButterKnife.bind(this);
        tinyDb = new TinyDb(this);
        realm = new RealmHistoryRepair(this);
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        selectedList = new ArrayList<>();
        list = new ArrayList<>();
        jumlahProduk = new ArrayList<>();
        groupName = new ArrayList<>();
        group_produk = new ArrayList<>();
        namaProduk = new ArrayList<>();
        idProduk = new ArrayList<>();
        category = new ArrayList<>();
        model = new ArrayList<>();
        listgroup = new ArrayList<>();
        presenterGroup = new PresenterGroup(this, this);
        presenterProduct = new PresenterProduct(this, this);
        // Builds dialogGroup and rvgroup. It must run before the group branch below, which sets an
        // adapter on rvgroup.
        uiDialog();
        // The launching intent must carry extras, since getExtras() is used directly. mode is
        // later compared with equals in onClickSubmit, so it must not be null.
        Bundle bundle = getIntent().getExtras();
        mode = bundle.getString("mode");
        title = bundle.getString("title");
        destination_id = bundle.getString("id_store");
        storedestination = bundle.getString("storedestination");
        // A new LinearLayoutManager is needed here because the one made in uiDialog is already
        // attached to rvgroup, and a layout manager can serve only one RecyclerView.
        llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);
        setTitle(title);
        search.setOnQueryTextListener(this);
        search.setOnCloseListener(this);
        // With no stored groups, presenterGroup is asked for them, and onsuccess binds the list it
        // is given to the dialog.
        if (realm.showGroup().size() == 0) {
            presenterGroup.getData("Kategori Product");
        } else {
            for (int i = 0; i < realm.showGroup().size(); i++) {
                listgroup.add(new ModelGeneral(realm.showGroup().get(i).getId(), realm.showGroup().get(i).getName()));
            }
            // Stored-groups path. This inline callback stands in for onMethodCallback, so a group
            // click reads products from realm.showProduct by group name. It falls back to
            // presenterProduct with the group id only when none are stored.
            adapterGroup = new AdapterGroupProduct(this, new AdapterGroupProduct.AdapterCallback() {
                @Override
                public void onMethodCallback(int position) {
                    dialogGroup.dismiss();
                    if (realm.showProduct(listgroup.get(position).getName()).size() > 0) {
                        list.clear();
                        for (int i = 0; i < realm.showProduct(listgroup.get(position).getName()).size(); i++) {
                            // Copies each stored product into a ModelProduct without a quantity;
                            // quantities already picked are reapplied after the adapter is set.
                            list.add(new ModelProduct(realm.showProduct(listgroup.get(position).getName()).get(i).getId(),
                                    realm.showProduct(listgroup.get(position).getName()).get(i).getModel(),
                                    realm.showProduct(listgroup.get(position).getName()).get(i).getName(),
                                    realm.showProduct(listgroup.get(position).getName()).get(i).getCategory(),
                                    realm.showProduct(listgroup.get(position).getName()).get(i).getGroup(),
                                    realm.showProduct(listgroup.get(position).getName()).get(i).getGroup_product()));
                        }
                        adapterSelected = new AdapterSalesReport(SalesReport.this, list,
                                new AdapterSalesReport.AdapterCallback() {
                            @Override
                            public void onSizeCallback(boolean return_val, int jumlah, List<ModelProduct> listISIY, int position) {
                                // Applies the same add, update and remove rules as onSizeCallback
                                // below.
                                if (return_val == true) {
                                    submit.setVisibility(View.VISIBLE);
                                    selectedList.add(new ModelProduct(listISIY.get(position).getId(),
                                            listISIY.get(position).getModel(),
                                            listISIY.get(position).getName(),
                                            listISIY.get(position).getCategory(),
                                            listISIY.get(position).getGroup(),
                                            listISIY.get(position).getGroup_produk(),
                                            listISIY.get(position).getQty(), true));
                                } else {
                                    for (int i = 0; i < selectedList.size(); i++) {
                                        if (listISIY.get(position).getId() == selectedList.get(i).getId()) {
                                            if (listISIY.get(position).getQty().equals("0")) {
                                                selectedList.remove(i);
                                                i--;
                                            } else {
                                                selectedList.get(i).setQty(listISIY.get(position).getQty());
                                            }
                                        }
                                    }
                                }
                                angka.setText(Integer.toString(selectedList.size()));
                                if (selectedList.size() == 0) {
                                    submit.setVisibility(View.GONE);
                                }
                            }
                        });
                        rv.setAdapter(adapterSelected);
                        placeresult.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);
                        // Reapplies picked quantities so that returning to a group shows earlier
                        // input. If selectedList holds id 7 with qty "3" and the new list contains
                        // id 7, that row's qty becomes "3". Entries with a null qty are skipped.
                        for (int j = 0; j < list.size(); j++) {
                            for (int k = 0; k < selectedList.size(); k++) {
                                if (list.get(j).getId() == selectedList.get(k).getId() && selectedList.get(k).getQty() != null) {
                                    list.get(j).setQty(selectedList.get(k).getQty());
                                }
                            }
                        }
                        adapterSelected.notifyDataSetChanged();
                    } else {
                        presenterProduct.getData(String.valueOf(listgroup.get(position).getId()));
                    }
                    groupproduct.setText(listgroup.get(position).getName());
                }
            }, listgroup);
            rvgroup.setAdapter(adapterGroup);
            adapterGroup.notifyDataSetChanged();
        }
    }

    /**
     * Builds the group picker from the dialog_promo layout and takes its rv as rvgroup. The dialog
     * is only shown later, from onClickProduct.
     */
    private void uiDialog(){
        dialogGroup = new MaterialDialog.Builder(this)
                .title("Kategori Product")
                .customView(R.layout.dialog_promo, true).build();
        rvgroup = (RecyclerView) dialogGroup.findViewById(R.id.rv);
        llm = new LinearLayoutManager(this);
        rvgroup.setLayoutManager(llm);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.chooseproduct)
    protected void onClickProduct() {
        dialogGroup.show();
    }

    @OnClick(R.id.submit)
    protected void onClickSubmit() {
        jumlahProduk.clear();
        group_produk.clear();
        namaProduk.clear();
        groupName.clear();
        Intent intent = new Intent(this, LastStepSubmit.class);
        Bundle bundle = new Bundle();
        // The parcelable list goes straight onto the intent and the strings go into a bundle.
        // putExtras merges the bundle into the existing extras, so both reach LastStepSubmit.
        intent.putParcelableArrayListExtra("data", selectedList);
        bundle.putString("mode", mode);
        // Only mode "6" also forwards the destination store id and name received in onCreate.
        if (mode.equals("6")) {
            bundle.putString("destination_id", destination_id);
            bundle.putString("storedestination", storedestination);
        }
        bundle.putString("asal", "sales");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Handles a group click on the network path, where the adapter built in onsuccess uses this
     * activity as its callback. The clicked position is handed to presenterGroup.
     */
    @Override
    public void onMethodCallback(int position) {
        presenterGroup.onClickGroup(position);
    }

    @Override
    public void onSizeCallback(boolean return_val, int jumlah, List<ModelProduct> listISIY, int position) {
        if (return_val == true) {
            submit.setVisibility(View.VISIBLE);
            selectedList.add(new ModelProduct(listISIY.get(position).getId(),
                    listISIY.get(position).getModel(),
                    listISIY.get(position).getName(),
                    listISIY.get(position).getCategory(),
                    listISIY.get(position).getGroup(),
                    listISIY.get(position).getGroup_produk(),
                    listISIY.get(position).getQty(), true));
        } else {
            for (int i = 0; i < selectedList.size(); i++) {
                if (listISIY.get(position).getId() == selectedList.get(i).getId()) {
                    if (listISIY.get(position).getQty().equals("0")) {
                        selectedList.remove(i);
                        i--;
                    } else {
                        selectedList.get(i).setQty(listISIY.get(position).getQty());
                    }
                }
            }
        }
        angka.setText(Integer.toString(selectedList.size()));

        if (selectedList.size() == 0) {
            submit.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // loading is not cancelable, so it stays up until dismissLoading.
        if (loading != null)
            loading.show();
    }

    @Override
    public void dismissLoading() {
        if (loading.isShowing() && loading != null)
            loading.dismiss();
    }

    @Override
    public void onsuccessProduct(List<ModelProduct> list) {
        this.list = list;
        adapterSelected = new AdapterSalesReport(this, this.list, this);
        rv.setAdapter(adapterSelected);
        if (list.size() != 0) {
            placeresult.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
            placeresult.setVisibility(View.GONE);
        }
        for (int j = 0; j < list.size(); j++) {
            for (int k = 0; k < selectedList.size(); k++) {
                if (list.get(j).getId() == selectedList.get(k).getId() && selectedList.get(k).getQty() != null) {
                    list.get(j).setQty(selectedList.get(k).getQty());
                }
            }
        }
        adapterSelected.notifyDataSetChanged();
    }

    @Override
    public void onSuccessCompetitor(List<ModelGeneral> list) {
    }

    @Override
    public void onsuccess(String id, List<ModelGeneral> list) {
        adapterGroup = new AdapterGroupProduct(this, this, list);
        rvgroup.setAdapter(adapterGroup);
        adapterGroup.notifyDataSetChanged();
    }

    @Override
    public void onsuccessPosm(String id, List<ModelGeneral> list) {

    }

    @Override
    public void senDetailProduct(int id, List<ModelProduct> list) {

    }

    @Override
    public void senDetail(int id, List<ModelGeneral> list) {
        presenterProduct.getData(String.valueOf(list.get(id).getId()));
        groupproduct.setText(list.get(id).getName());
        dialogGroup.dismiss();
    }

    @Override
    public void onFailure(final String message) {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (message.contains("Token")) {
                            sweetAlertDialog.dismiss();
                            startActivity(new Intent(SalesReport.this, LoginActivity.class));
                            finish();
                            tinyDb.putBoolean("isLogin", false);
                        } else {
                            sweetAlertDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        final List<ModelProduct> filteredList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {

            final String text = list.get(i).getName().trim().toLowerCase();
            if (text.contains(s.toLowerCase())) {
                filteredList.add(list.get(i));
            }
        }

        // A fresh adapter is bound on each change. The positions it reports refer to filteredList,
        // so the callback reads filteredList rather than listISIY; otherwise it keeps the same
        // add, update and remove rules as onSizeCallback.
        adapterSelected = new AdapterSalesReport(SalesReport.this, filteredList,
                new AdapterSalesReport.AdapterCallback() {
                    @Override
                    public void onSizeCallback(boolean return_val, int jumlah, List<ModelProduct> listISIY, int position) {
                        if (return_val == true) {
                            submit.setVisibility(View.VISIBLE);
                            selectedList.add(new ModelProduct(filteredList.get(position).getId(),
                                    filteredList.get(position).getModel(),
                                    filteredList.get(position).getName(),
                                    filteredList.get(position).getCategory(),
                                    filteredList.get(position).getGroup(),
                                    filteredList.get(position).getGroup_produk(),
                                    filteredList.get(position).getQty(), true));
                        } else {
                            for (int i = 0; i < selectedList.size(); i++) {
                                if (filteredList.get(position).getId() == selectedList.get(i).getId()) {
                                    if (filteredList.get(position).getQty().equals("0")) {
                                        selectedList.remove(i);
                                        i--;
                                    } else {
                                        selectedList.get(i).setQty(filteredList.get(position).getQty());
                                    }
                                }
                            }
                        }
                        angka.setText(Integer.toString(selectedList.size()));

                        if (selectedList.size() == 0) {
                            submit.setVisibility(View.GONE);
                        }
                    }
                });
        rv.setAdapter(adapterSelected);
        adapterSelected.notifyDataSetChanged();
        return false;
    }

    @Override
    public boolean onClose() {
        return false;
    }
}
