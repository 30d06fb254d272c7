/*
 * Copies groups, products and stores from the server presenters into local storage through
 * RealmHistoryRepair, and shows the stored counts and the last sync date. Group sync has to run
 * before product sync, because products are requested once for each locally stored group. After a
 * store sync or a finished product sync, the date is written to "datesync" in TinyDb and
 * confirming the dialog restarts the screen. The "mobile_access" and "role" values in TinyDb
 * decide which sync cards are shown.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterSyncGroupProduct;
import com.sytelio.rephillips.dbhelper.OfflineGroup;
import com.sytelio.rephillips.dbhelper.OfflineProduct;
import com.sytelio.rephillips.dbhelper.OfflineStore;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.iterator.IteratorProduct;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelProduct;
import com.sytelio.rephillips.model.ModelStoreView;
import com.sytelio.rephillips.presenter.PresenterGroup;
import com.sytelio.rephillips.presenter.PresenterProduct;
import com.sytelio.rephillips.presenter.PresenterStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Syncrhonisasi extends AppCompatActivity implements IteratorGeneral.view, IteratorProduct.view {
    AdapterSyncGroupProduct adapter;
    LinearLayoutManager llm;
    private List<ModelGeneral> list;
    SweetAlertDialog loading = null;
    PresenterGroup presenterGroup;
    PresenterProduct presenterProduct;
    PresenterStore presenter;
    OfflineGroup modelGroup;
    OfflineStore modelStore;
    /**
     * These lists collect every group and product record added while this screen instance is
     * alive.
     */
    List<OfflineGroup> offlineGroup;
    OfflineProduct modelProduct;
    List<OfflineProduct> offlineProduct;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.syncproduct)
    CardView syncproduct;
    @BindView(R.id.syncgroup)
    CardView syncgroup;
    @BindView(R.id.syncstore)
    CardView syncstore;
    @BindView(R.id.itemgroup)
    TextView itemgroup;
    @BindView(R.id.itemstore)
    TextView itemstore;
    /**
     * Counts product responses received, so that the last of the per-group requests can be
     * recognised. Each restart after a sync creates a new instance, which starts again at zero.
     */
    private int count = 0;

    /**
     * Holds the name of the last group requested by the previous product sync click and is the
     * argument to deleteProduct on the next click; on the first click it is "".
     */
    String kategori = "";
    int posisi = 0;
    RealmHistoryRepair realmHistoryRepair;
    TinyDb tinyDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syncrhonisasi);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ButterKnife.bind(this);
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
        tinyDb = new TinyDb(this);
        offlineGroup = new ArrayList<>();
        offlineProduct = new ArrayList<>();
        // A single non-cancellable progress dialog is shared by the group and product presenters
        // through showLoading and dismissLoading.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);

        realmHistoryRepair = new RealmHistoryRepair(this);

        presenterGroup = new PresenterGroup(this, this);
        presenterProduct = new PresenterProduct(this, this);

        if (realmHistoryRepair.showStore().size() > 0) {
            itemstore.setText("Jumlah : " + realmHistoryRepair.showStore().size()+ " Toko");
        }

        // The store presenter gets its own anonymous view whose loading callbacks do nothing, so a
        // store sync shows no progress dialog.
        presenter = new PresenterStore(this, new IteratorGeneral.viewSPV() {
            @Override
            public void showLoading() {

            }

            @Override
            public void onSuccessGetData(List<ModelStoreView> list) {
                // Store sync replaces everything: all stored stores are deleted, then each
                // received store is added. An empty response therefore leaves no stores but still
                // records the sync date.
                if (realmHistoryRepair.showStore().size() > 0) {
                    realmHistoryRepair.deleteStore();
                }
                for (int i = 0; i < list.size(); i++) {
                    modelStore = new OfflineStore(
                            list.get(i).getId(),
                            list.get(i).getStore_id(),
                            list.get(i).getStore_name_1(),
                            list.get(i).getStore_name_2(),
                            list.get(i).getLongitude(),
                            list.get(i).getLatitude(),
                            list.get(i).getAddress(),
                            list.get(i).getDistrict_name()
                    );
                    realmHistoryRepair.addStore(modelStore);
                }
                // The date is saved as day/month/four-digit-year text, and the time label shows it
                // on the next onCreate.
                String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                tinyDb.putString("datesync",String.valueOf(date));

                new SweetAlertDialog(Syncrhonisasi.this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Sukses")
                        .setContentText("Synchromisasi Store berhasil!")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Starting a new copy of this activity and finishing the old one
                                // re-runs onCreate, so every count, the group list and the date
                                // are read again from storage.
                                startActivity(new Intent(Syncrhonisasi.this, Syncrhonisasi.class));
                                finish();
                            }
                        })
                        .show();
                itemstore.setText("Jumlah : " + realmHistoryRepair.showStore().size() + " Toko");
            }

            @Override
            public void onFailure(String message) {
                new SweetAlertDialog(Syncrhonisasi.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Gagal")
                        .setContentText(message)
                        .show();
            }

            @Override
            public void dismissLoading() {

            }
        });

        llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);
        list = new ArrayList<>();
        time.setText(tinyDb.getString("datesync"));
        // Each list row pairs a stored group with the number of products stored under its name.
        // For example, a group named "Lamp" with 3 stored products becomes ModelGeneral(id,
        // "Lamp", 3).
        if(realmHistoryRepair.showGroup().size() != 0){
            itemgroup.setText("Jumlah Group: "+realmHistoryRepair.showGroup().size()+ " Item");
            for (int i = 0; i < realmHistoryRepair.showGroup().size(); i++) {
                int cekproduct = realmHistoryRepair.showProduct(realmHistoryRepair.showGroup().get(i).getName()).size();
                list.add(new ModelGeneral(
                        realmHistoryRepair.showGroup().get(i).getId(),
                        realmHistoryRepair.showGroup().get(i).getName(),
                        cekproduct
                ));
            }

            // Taps on the sync group list do nothing.
            adapter = new AdapterSyncGroupProduct(this, new AdapterSyncGroupProduct.AdapterCallback() {
                @Override
                public void onMethodCallback(int pos) {

                }
            }, list);
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }


        // The comparisons are exact and case-sensitive. "Supervisor" hides the group card, the
        // product card and the list, and "Promoter" hides the store card unless the role contains
        // "SMD". Any other value shows every card.
        if(tinyDb.getString("mobile_access").equals("Supervisor")){
            syncgroup.setVisibility(View.GONE);
            syncproduct.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
        }else if(tinyDb.getString("mobile_access").equals("Promoter")){
            if(!tinyDb.getString("role").contains("SMD")) {
                syncstore.setVisibility(View.GONE);
            }
        }

    }


    @OnClick(R.id.syncstore)
    protected void onclickStore(){
        // "Salesman" and "Promoter" both load stores through getDataPromoter, and every other
        // access value, "Supervisor" included, goes through getDataSPV.
        if(tinyDb.getString("mobile_access").equals("Salesman")){
            presenter.getDataPromoter();
        }else  if(tinyDb.getString("mobile_access").equals("Promoter")){
            presenter.getDataPromoter();
        }else {
            presenter.getDataSPV();
        }
    }

    @OnClick(R.id.syncgroup)
    protected void onClickgroup() {
       // The groups arrive in onsuccess, which replaces all stored groups.
       presenterGroup.getData("Pilih Kategori");
    }

    @OnClick(R.id.syncproduct)
    protected void onClickProduct() {
        // Only products under the group named in kategori are deleted before new ones are added,
        // and kategori is "" on the first click. One request goes out for each stored group, and
        // with no groups nothing is requested and no success dialog appears.
        realmHistoryRepair.deleteProduct(kategori);
        for (int i = 0; i < realmHistoryRepair.showGroup().size(); i++) {
           presenterProduct.getData(String.valueOf(realmHistoryRepair.showGroup().get(i).getId()));
           // kategori is set after each request, so once the loop ends it holds the last group's
           // name for the next click's delete.
           kategori = realmHistoryRepair.showGroup().get(i).getName();
            Log.e("cek",kategori);

        }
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
    public void senDetail(int pos, List<ModelGeneral> model) {

    }

    @Override
    public void onsuccessPosm(String type, List<ModelGeneral> list) {

    }

    @Override
    public void onsuccess(String type, List<ModelGeneral> general) {
        if (realmHistoryRepair.showGroup().size() > 0) {
            realmHistoryRepair.deleteGroup();
        }
        for (int i = 0; i < general.size(); i++) {
            modelGroup = new OfflineGroup(
                    general.get(i).getId(),
                    general.get(i).getName()
            );
            realmHistoryRepair.addGroup(modelGroup);
            offlineGroup.add(modelGroup);
        }
        itemgroup.setText("Jumlah Group: "+realmHistoryRepair.showGroup().size()+ " Item");
    }

    @Override
    public void onSuccessCompetitor(List<ModelGeneral> list) {

    }

    @Override
    public void onFailure(String message) {
        new SweetAlertDialog(Syncrhonisasi.this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Gagal")
                .setContentText(message)
                .show();
    }

    @Override
    public void senDetailProduct(int pos, List<ModelProduct> model) {

    }

    @Override
    public void onsuccessProduct(List<ModelProduct> general) {
        // Every response counts, including one with no products. Products are added without
        // removing anything first, apart from the single deleteProduct call in onClickProduct.
        count++;
        for (int i = 0; i < general.size(); i++) {
            modelProduct = new OfflineProduct(
                    general.get(i).getId(),
                    general.get(i).getModel(),
                    general.get(i).getName(),
                    general.get(i).getCategory(),
                    general.get(i).getGroup(),
                    general.get(i).getGroup_product()
            );
            realmHistoryRepair.addProduct(modelProduct);
            offlineProduct.add(modelProduct);
        }

        // The success dialog appears only when the number of responses equals the number of stored
        // groups. For example, with 3 groups it appears after the third response. A failed request
        // goes to onFailure without counting, so the dialog then never appears.
        if(count == realmHistoryRepair.showGroup().size())
        {
            String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
            tinyDb.putString("datesync",String.valueOf(date));
            new SweetAlertDialog(Syncrhonisasi.this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Sukses")
                    .setContentText("Synchromisasi produk berhasil!")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            startActivity(new Intent(Syncrhonisasi.this, Syncrhonisasi.class));
                            finish();}
                    })
                    .show();
        }
    }
}
