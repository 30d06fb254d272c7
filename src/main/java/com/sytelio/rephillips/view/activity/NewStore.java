/*
 * Runs the form for registering a new store: on creation it asks PresenterNewStore for a store id
 * and the district list, builds six picker dialogs, and posts a last-known-location lookup that
 * fills latitude, longitude and the reverse-geocoded alamat. Each fixed-option picker writes its
 * choice straight into a TextView. District picks go through presenter.clickDistrict and come back
 * through getDetails, except picks from a filtered search, which set the district directly. The
 * kirim button reads every field, checks the required ones, asks for confirmation and hands all
 * values to presenter.submitNewStore. The presenter reports back through showLoading,
 * dismissLoading, onSuccess and onFailure.
 */
package com.sytelio.rephillips.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterDistrict;
import com.sytelio.rephillips.adapter.AdapterNewStore;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorNewStore;
import com.sytelio.rephillips.model.ModelDistrict;
import com.sytelio.rephillips.model.ModelGenerateID;
import com.sytelio.rephillips.model.ModelNewStore;
import com.sytelio.rephillips.presenter.PresenterNewStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewStore extends AppCompatActivity implements IteratorNewStore.view,SwipeRefreshLayout.OnRefreshListener,SearchView.OnQueryTextListener, SearchView.OnCloseListener,View.OnClickListener{

    /**
     * Progress dialog built once in onCreate and shown or hidden by the presenter through
     * showLoading and dismissLoading.
     */
    SweetAlertDialog dialog = null;
    PresenterNewStore presenter;
    MaterialDialog dialogDistrict;
    MaterialDialog dialogOwnership;
    MaterialDialog dialogLocation;
    MaterialDialog dialogCondition;
    MaterialDialog dialogTransaction;
    MaterialDialog dialogTransaction2;
    /**
     * Each picker RecyclerView gets its own manager, because a LinearLayoutManager can be attached
     * to only one RecyclerView at a time.
     */
    LinearLayoutManager llm,llm2,llm3,llm4,llm5,llm6;
    @BindView(R.id.storeid) TextView storeId;
    @BindView(R.id.txtDistrict) TextView txtDistrict;
    @BindView(R.id.storename1)
    EditText txtStorename1;
    @BindView(R.id.storename2)
    EditText txtStorename2;
    @BindView(R.id.store_phone)
    EditText txtStore_phone;
    @BindView(R.id.owner_phone)
    EditText txtOwner_phone;
    @BindView(R.id.owner_name)
    TextView txtOwner_name;
    @BindView(R.id.txtstorelocation)
    TextView txtstorelocation;
    @BindView(R.id.txtstorecondition)
    TextView txtstorecondition;
    @BindView(R.id.txtstoretransaction)
    TextView txtstoretransaction;
    @BindView(R.id.txtstoretransaction2)
    TextView txtstoretransaction2;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private SearchView search;
    RecyclerView rvdistrict,rvOwnership,rvLocation,rvCondition,rvTransaction,rvTransaction2;
    AdapterDistrict adapter;
    AdapterNewStore adapterOwner,adapterLocation,adapterCondition,adapterTransaction,adapterType;
    /**
     * Holds the full district list from the presenter; onQueryTextChange filters from it, so it
     * must keep the unfiltered list.
     */
    private List<ModelDistrict> listdistrict;
    List<ModelNewStore>listOwnership,listLocation,listCondition,listTransaction,listTransaction2;
    Geocoder geocoder;
    CardView kirim;

    /**
     * 0 means no district chosen yet, and submission is refused while it stays 0.
     */
    int district_id = 0;
    /**
     * 0.0 means no location fix has arrived; the submit check treats either coordinate being 0 as
     * missing.
     */
    Double latitude = 0.0 , longitude = 0.0;
    List<Address> address;
    /**
     * Address line from the geocoder; stays null until a fix is geocoded, and a null or empty
     * value blocks submission.
     */
    String alamat;

    private String store_name_1 = "",store_name_2 = "",no_telp_toko = "",no_telp_pemilik_toko = "",kepemilikan_toko = "",lokasi_toko = "",kondisi_toko = "",tipe_transaksi = "",tipe_transaksi_2 = "";

    private TinyDb tinyDb;
    private FusedLocationProviderClient mFusedLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_store);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null here because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must run after setContentView so the annotated views exist; the @OnClick methods are
        // wired here too.
        ButterKnife.bind(this);

        tinyDb=new TinyDb(this);

        kirim = findViewById(R.id.kirim);

        kirim.setOnClickListener(this);


        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);

        // The lists and layout managers are created before the uiDialog calls below, which add
        // options to the lists and attach the managers.
        presenter = new PresenterNewStore(this,this);
        llm = new LinearLayoutManager(this);
        llm2 = new LinearLayoutManager(this);
        llm3 = new LinearLayoutManager(this);
        llm4= new LinearLayoutManager(this);
        llm5 = new LinearLayoutManager(this);
        llm6 = new LinearLayoutManager(this);
        listdistrict  = new ArrayList<>();

        geocoder = new Geocoder(this, Locale.getDefault());

        listOwnership = new ArrayList<>();
        listLocation = new ArrayList<>();
        listCondition = new ArrayList<>();
        listTransaction = new ArrayList<>();
        listTransaction2 = new ArrayList<>();

        // Both requests go out before the district dialog exists; resultDistrict needs rvdistrict,
        // which uiDialog creates a few lines later.
        presenter.generateStoreId();
        presenter.getDistrict();

        uiDialog("Pilih District");
        uiDialogOwner("Pilih Store Ownership Status");
        uiDialogLocation("Pilih Store Location");
        uiDialogCondition("Pilih Store Condition");
        uiDialogType("Pilih Store Transaction Type");
        uiDialogType2("Pilih Store Transaction Type 2");


        // Posting to the view queues the lookup until after layout, so setRefreshing(true) can
        // show the indicator on a laid-out view.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                setupNearbyLocation();
            }
        });

    }

    //helpers

    public void setupNearbyLocation() {


        // The spinner is turned off only in the success path with a non-null location; when
        // permission is missing the method returns before any lookup.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {

                            latitude = location.getLatitude();
                            longitude= location.getLongitude();

                            swipeRefreshLayout.setRefreshing(false);

                            try {
                                // Asks for at most one result and keeps only its first address
                                // line. An IOException leaves alamat as it was and is shown as an
                                // error.
                                address = geocoder.getFromLocation(latitude, longitude, 1);
                                // Guards against a null or empty result list when the geocoder
                                // finds no address for the coordinates.
                                if (address != null && !address.isEmpty()) {
                                    alamat = address.get(0).getAddressLine(0);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                onFailure("Gagal mendapatkan alamat lokasi");
                            }

                        }

                    }
                });
    }

    /**
     * Builds the district picker from the shared dialog_promo layout. Only this dialog shows the
     * SearchView and routes its query and close events to this activity; the adapter is attached
     * later in resultDistrict.
     */
    private void uiDialog(String title){

        dialogDistrict = new MaterialDialog.Builder(this)
                .title(title).customView(R.layout.dialog_promo, true).build();

        search = (SearchView) dialogDistrict.findViewById(R.id.search);

        search.setVisibility(View.VISIBLE);
        search.setOnQueryTextListener(this);
        search.setOnCloseListener(this);

        rvdistrict = (RecyclerView) dialogDistrict.findViewById(R.id.rv);
        rvdistrict.setLayoutManager(llm);
    }

    /**
     * Each of the five fixed-option pickers follows the same pattern: build a dialog from
     * dialog_promo, attach a manager to its RecyclerView, add hard-coded options, and set an
     * adapter whose callback copies the chosen name into one TextView and dismisses the dialog.
     */
    private void uiDialogOwner(String title){

        dialogOwnership = new MaterialDialog.Builder(this)
                .title(title).customView(R.layout.dialog_promo, true).build();

        rvOwnership= (RecyclerView) dialogOwnership.findViewById(R.id.rv);
        rvOwnership.setLayoutManager(llm2);

        // Options are appended, so running this builder twice would list each option twice.
        listOwnership.add(new ModelNewStore("Milik Sendiri"));
        listOwnership.add(new ModelNewStore("Sewa"));

        adapterOwner = new AdapterNewStore(this, new AdapterNewStore.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                // The adapter position indexes listOwnership directly, since this list is never
                // filtered.
                txtOwner_name.setText(listOwnership.get(position).getName());
                dialogOwnership.dismiss();
            }
        }, listOwnership);

        rvOwnership.setAdapter(adapterOwner);

        adapterOwner.notifyDataSetChanged();

    }

    private void uiDialogLocation(String title){

        dialogLocation = new MaterialDialog.Builder(this)
                .title(title).customView(R.layout.dialog_promo, true).build();

        rvLocation= (RecyclerView) dialogLocation.findViewById(R.id.rv);
        rvLocation.setLayoutManager(llm3);

        listLocation.add(new ModelNewStore("Mall"));
        listLocation.add(new ModelNewStore("ITC"));
        listLocation.add(new ModelNewStore("Pasar"));

        // Logs the option count, 3 after the adds above.
        Log.e("cek",listLocation.size()+"jumlah");

        adapterLocation= new AdapterNewStore(this, new AdapterNewStore.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                txtstorelocation.setText(listLocation.get(position).getName());
                dialogLocation.dismiss();
            }
        }, listLocation);

        rvLocation.setAdapter(adapterLocation);

        adapterLocation.notifyDataSetChanged();

    }

    private void uiDialogCondition(String title){

        dialogCondition = new MaterialDialog.Builder(this)
                .title(title).customView(R.layout.dialog_promo, true).build();

        rvCondition= (RecyclerView) dialogCondition.findViewById(R.id.rv);
        rvCondition.setLayoutManager(llm4);

        listCondition.add(new ModelNewStore("Ada AC"));
        listCondition.add(new ModelNewStore("Tidak Ada AC"));

        adapterCondition = new AdapterNewStore(this, new AdapterNewStore.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                txtstorecondition.setText(listCondition.get(position).getName());
                dialogCondition.dismiss();
            }
        }, listCondition);

        rvCondition.setAdapter(adapterCondition);

        adapterCondition.notifyDataSetChanged();

    }

    private void uiDialogType(String title){

        dialogTransaction = new MaterialDialog.Builder(this)
                .title(title).customView(R.layout.dialog_promo, true).build();

        rvTransaction= (RecyclerView) dialogTransaction.findViewById(R.id.rv);
        rvTransaction.setLayoutManager(llm5);

        listTransaction.add(new ModelNewStore("Transaksi via Mesin/Kasir"));
        listTransaction.add(new ModelNewStore("Nota Manual"));

        adapterTransaction = new AdapterNewStore(this, new AdapterNewStore.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                txtstoretransaction.setText(listTransaction.get(position).getName());
                dialogTransaction.dismiss();
            }
        }, listTransaction);

        rvTransaction.setAdapter(adapterTransaction);

        adapterTransaction.notifyDataSetChanged();

    }

    private void uiDialogType2(String title){

        dialogTransaction2 = new MaterialDialog.Builder(this)
                .title(title).customView(R.layout.dialog_promo, true).build();

        rvTransaction2= (RecyclerView) dialogTransaction2.findViewById(R.id.rv);
        rvTransaction2.setLayoutManager(llm6);

        listTransaction2.add(new ModelNewStore("Konsumen Langsung"));
        listTransaction2.add(new ModelNewStore("Online"));
        listTransaction2.add(new ModelNewStore("Grosir"));

        adapterType = new AdapterNewStore(this, new AdapterNewStore.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                txtstoretransaction2.setText(listTransaction2.get(position).getName());
                dialogTransaction2.dismiss();
            }
        }, listTransaction2);

        rvTransaction2.setAdapter(adapterType);

        adapterType.notifyDataSetChanged();

    }

    //OnClick

    @OnClick(R.id.district)
    protected void clickDistrict(){
        dialogDistrict.show();
    }
    @OnClick(R.id.ownername)
    protected void onOwnerName(){
        dialogOwnership.show();
    }
    @OnClick(R.id.storeLocation)
    protected void onStoreLocation(){
        dialogLocation.show();
    }
    @OnClick(R.id.storeCondition)
    protected void onStoreCondition(){
        dialogCondition.show();
    }
    @OnClick(R.id.storeTransactionType)
    protected void onStoreType(){
        dialogTransaction.show();
    }
    @OnClick(R.id.storeTransactionType2)
    protected void onStoreType2(){
        dialogTransaction2.show();
    }


    @Override
    public void showLoading() {
        // The null check lets the presenter call this even if onCreate has not yet created the
        // dialog.
        if (dialog != null){
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (dialog.isShowing() && dialog != null){
            dialog.dismiss();
        }

    }


    @Override
    public void resultGenerateId(ModelGenerateID id) {
        storeId.setText(id.getStore_id());
    }

    @Override
    public void resultDistrict(List<ModelDistrict> listdistrict) {


        this.listdistrict = listdistrict;

        adapter = new AdapterDistrict(this, new AdapterDistrict.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                presenter.clickDistrict(position);
                dialogDistrict.dismiss();
            }
        }, listdistrict);

        rvdistrict.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDetails(int position, List<ModelDistrict> list) {

        txtDistrict.setText(list.get(position).getName());
        district_id = list.get(position).getId();
    }

    @Override
    public void onSuccess(String message) {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Message")
                .setContentText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onFailure(final String message) {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // A message containing "Token" (case-sensitive) sends the user to
                        // LoginActivity and stores isLogin as false in TinyDb; any other message
                        // just closes the alert.
                        if (message.contains("Token")){
                            sDialog.dismiss();
                            startActivity(new Intent(NewStore.this, LoginActivity.class));
                            finish();
                            tinyDb.putBoolean("isLogin",false);
                        }else {
                            sDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {


    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {

        final List<ModelDistrict> filteredList = new ArrayList<>();
        for (int i = 0; i < listdistrict.size(); i++) {

            final String text = listdistrict.get(i).getName().trim().toLowerCase();
            if (text.contains(newText.toLowerCase())) {

                filteredList.add(listdistrict.get(i));
            }
        }

        // A new adapter is needed because positions now index filteredList; its callback sets the
        // label and district_id itself instead of calling presenter.clickDistrict, which would
        // index the full list.
        adapter = new AdapterDistrict(NewStore.this, new AdapterDistrict.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                txtDistrict.setText(filteredList.get(position).getName());
                district_id = filteredList.get(position).getId();
                dialogDistrict.dismiss();
            }
        }, filteredList);

        rvdistrict.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        return false;
    }

    @Override
    public boolean onClose() {
        return false;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.kirim:

                // Values are copied into fields at click time so the confirm callback below
                // submits exactly what was checked.
                store_name_1 = txtStorename1.getText().toString();
                store_name_2 = txtStorename2.getText().toString();
                no_telp_toko = txtStore_phone.getText().toString();
                no_telp_pemilik_toko = txtOwner_phone.getText().toString();
                kepemilikan_toko = txtOwner_name.getText().toString();
                lokasi_toko = txtstorelocation.getText().toString();
                kondisi_toko = txtstorecondition.getText().toString();
                tipe_transaksi = txtstoretransaction.getText().toString();
                tipe_transaksi_2 = txtstoretransaction2.getText().toString();

                // Required fields are first store name, both phone numbers, ownership, a location
                // fix, a geocoded address and a district. Second store name, location, condition
                // and both transaction types may be empty. For example, with all text filled but
                // no location fix, latitude is 0.0 and the warning is shown.
                if (store_name_1.isEmpty() || longitude == 0 || latitude==0 || alamat == null || alamat.isEmpty()
                        || no_telp_toko.isEmpty() || no_telp_pemilik_toko.isEmpty() || kepemilikan_toko.isEmpty()
                        ||  district_id == 0){

                    new SweetAlertDialog(NewStore.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Pesan")
                            .setContentText("Isi semua data!")
                            .show();


                }else {
                    new SweetAlertDialog(NewStore.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Konfirmasi")
                            .setContentText("Anda yakin data sudah benar?")
                            .setConfirmText("Ya")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    // Longitude is passed before latitude; this order matches
                                    // submitNewStore's signature as called here.
                                    presenter.submitNewStore(store_name_1,store_name_2, longitude,latitude,alamat,
                                            no_telp_toko,no_telp_pemilik_toko,kepemilikan_toko,lokasi_toko,
                                            kondisi_toko,tipe_transaksi,tipe_transaksi_2,district_id);
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }


                break;
        }
    }
}
