/*
 * Shows a dialog where the user picks a nearby place or store and checks in there. onCreate builds
 * the views and asks the fused location client for the last known fix, then sends the coordinates
 * to PresenterOthers.getDataPlace. The presenters call back into this class's view methods:
 * onsuccessOtherPlace fills either the main list or the "others" popup list, depending on the
 * clickOther flag. Confirming a row calls PresenterAbsen.onCheckIn. On success, onSuccess writes
 * the check-in into the "User Session" preferences and restarts the task on a main activity. The
 * static coordinates are shared by the location callback, the others-card click and the confirm
 * handlers.
 */
package com.sytelio.rephillips.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.IntentCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterStoreCheckIn;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.GPSTracker;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorAbsen;
import com.sytelio.rephillips.iterator.IteratorOthers;
import com.sytelio.rephillips.model.CheckIn;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.model.ModelNearby;
import com.sytelio.rephillips.model.ModelStoreView;
import com.sytelio.rephillips.presenter.PresenterAbsen;
import com.sytelio.rephillips.presenter.PresenterOthers;
import com.sytelio.rephillips.view.activity.DetailStore;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the view for both PresenterAbsen and PresenterOthers, so both presenters report their
 * results through the callbacks below.
 */
public class DialogCheckInPlace extends Dialog implements
        IteratorAbsen.view,IteratorOthers.view {

    // true while the store list requested from the "others" card is pending
    private boolean clickOther = false;

    public Activity c;
    TextView titleheader;
    String title,address;
    LinearLayoutManager llm,llmothers;
    AdapterStoreCheckIn adapter;
    PresenterAbsen presenter;
    PresenterOthers presenterOthers;
    RecyclerView rv,rvothers;
    CardView others;
    List<ModelStoreView> list;
    SearchView search;
    GPSTracker gpsTracker;
    /**
     * Static, so the values outlive this dialog: a later instance that gets no location fix sends
     * the previous coordinates, or 0.0 if none was ever stored.
     */
    static double longitude,latitude;
    CheckIn checkIn;
    ImageView empty;
    int id;
    private SessionHelper helper;
    /**
     * Filled from SessionHelper in onCreate and written out by setUserSession, so onCreate must
     * run before a check-in succeeds.
     */
    private int month,date,year;
    private SharedPreferences sharedPreferences;
    TinyDb tinyDb;
    RealmHistoryRepair realmHistoryRepair;
    private FusedLocationProviderClient mFusedLocationClient;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    MaterialDialog dialogOthers;
    SweetAlertDialog loading = null;
    int load = 0;
    /**
     * Created once in onCreate and shared by every handler; puts made in the confirm and failure
     * handlers stay pending until setUserSession calls apply on this same editor.
     */
    private SharedPreferences.Editor editor;

    /**
     * Only the Realm helper is created here; every view, presenter and preference field waits for
     * onCreate.
     */
    public DialogCheckInPlace(Activity a) {
        super(a);
        this.c = a;
        realmHistoryRepair = new RealmHistoryRepair(c);
    }

    public DialogCheckInPlace(Activity a, int themeResId) {
        super(a, themeResId);
        this.c = a;
        realmHistoryRepair = new RealmHistoryRepair(c);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.modal_checkin);
        llm = new LinearLayoutManager(c);
        gpsTracker = new GPSTracker(c);

        // The progress dialog is not cancelable, so the user cannot close it while a presenter
        // request runs; showLoading and dismissLoading toggle it.
        loading = new SweetAlertDialog(c, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        rv = (RecyclerView)findViewById(R.id.rv);
        empty = (ImageView)findViewById(R.id.empty);
        others = (CardView)findViewById(R.id.others);
        titleheader = (TextView)findViewById(R.id.titleheader);
        rv.setLayoutManager(llm);
        tinyDb = new TinyDb(c);
        list = new ArrayList<>();
        llmothers = new LinearLayoutManager(c);
        // Must come after llmothers is created on the line above, because the popup's RecyclerView
        // takes that layout manager.
        showDialogOthers();
        presenterOthers = new PresenterOthers(c,this);
        presenter = new PresenterAbsen(c,this);
        helper = new SessionHelper(c);
        month = helper.getThisMonth();
        date = helper.getTodayDay();
        year = helper.getThisYear();
        // The same "User Session" file that setUserSession writes the check-in state to.
        sharedPreferences = c.getSharedPreferences("User Session", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(c);
        // With neither location permission granted, onCreate returns here, so no place request is
        // sent, the header text is not set and the others card gets no click listener.
        if (ActivityCompat.checkSelfPermission(c, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(c, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // without location permission no places are loaded
            return;
        }
        // getLastLocation can deliver null; the listener is tied to the activity c, so it is
        // removed when that activity stops.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(c, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
                // Sent once the fix has arrived; without one, the coordinates already held in the
                // static fields are used.
                ModelNearby modelNearby = new ModelNearby(longitude,latitude);
                // clickOther is still false at this point, so the result goes to the main list in
                // onsuccessOtherPlace.
                presenterOthers.getDataPlace(modelNearby);
            }
        });
        titleheader.setText("Pilih Tempat / Kantor");
        // The card is hidden before the access check, so it stays hidden whatever mobile_access
        // holds.
        others.setVisibility(View.GONE);
        if(tinyDb.getString("mobile_access").equals("Promoter") || tinyDb.getString("mobile_access").equals("Salesman")){
            others.setVisibility(View.GONE);
        }
        onClickOthers();
    }

        /**
         * Builds the store popup but does not show it; onsuccessOtherPlace shows it only when the
         * others request returns stores. The search field is hidden.
         */
        private void showDialogOthers(){
            dialogOthers = new MaterialDialog.Builder(c)
                    .title("Pilih Toko")
                    .customView(R.layout.popup_others, true).build();
            rvothers = (RecyclerView)dialogOthers.findViewById(R.id.rv);
            search = (SearchView)dialogOthers.findViewById(R.id.search);
            search.setVisibility(View.GONE);
            rvothers.setLayoutManager(llmothers);
        }

        private void onClickOthers(){
            others.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is set before the request goes out so that the next
                    // onsuccessOtherPlace routes its result to the popup instead of the main list.
                    clickOther = true;
                    ModelNearby modelNearby = new ModelNearby(longitude,latitude);
                    presenterOthers.getData(modelNearby);
                    titleheader.setText("Pilih Toko");
             }
            });
        }


    @Override
    public void showLoading() {
        if(loading != null){
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Expects onCreate to have created the spinner.
        if(loading.isShowing() && loading != null){
            loading.dismiss();
        }
    }


    @Override
    public void onsuccessOtherPlace(final List<ModelStoreView> list) {
        // The field is replaced, but the adapter callbacks below read the final parameter list, so
        // each adapter keeps the list it was built with.
        this.list = list;
        if(clickOther){
        // Reset at once, so any later result goes back to the main list.
        clickOther = false;
            // The popup opens only for a non-empty result; an empty one shows a warning instead,
            // though an adapter is still attached to the popup list.
            if(list.size() != 0){
                dialogOthers.show();
            }else{
                new SweetAlertDialog(c, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Message")
                        .setContentText("No Data Found!")
                        .show();
            }
            adapter = new AdapterStoreCheckIn(c, new AdapterStoreCheckIn.AdapterCallback() {
                @Override
                public void onMethodCallback(int a) {
                    // In the popup, tapping a row hands the index to the presenter instead of
                    // confirming here.
                    presenterOthers.onClickDetail(a);
                }

                @Override
                public void onCheckStore(int a) {



                    // Opens DetailStore with a copy of the store and extras setting=true and
                    // asal=checkin. If that throws, it retries with setting=false and logs the
                    // message. An exception raised again inside the catch is not caught.
                    try {

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("setting",true);
                        bundle.putString("asal","checkin");

                        // Copies eight fields of the selected row into a new ModelStoreView so the
                        // intent carries only these values.
                        ModelStoreView data = new ModelStoreView(list.get(a).getId(),list.get(a).getStore_id(),list.get(a).getStore_name_1(),list.get(a).getStore_name_2(),
                                list.get(a).getLongitude(),list.get(a).getLatitude(),list.get(a).getDistrict_name(),list.get(a).getAddress());
                        Intent in = new Intent(c,DetailStore.class);
                        in.putExtra("store",data);
                        in.putExtras(bundle);
                        c.startActivity(in);
                    }catch (Exception e){
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("setting",false);
                        bundle.putString("asal","checkin");

                        ModelStoreView data = new ModelStoreView(list.get(a).getId(),list.get(a).getStore_id(),list.get(a).getStore_name_1(),list.get(a).getStore_name_2(),
                                list.get(a).getLongitude(),list.get(a).getLatitude(),list.get(a).getDistrict_name(),list.get(a).getAddress());
                        Intent in = new Intent(c,DetailStore.class);
                        in.putExtra("store",data);
                        in.putExtras(bundle);
                        c.startActivity(in);
                        Log.e("cek log","a"+ e.getMessage());
                    }

                }
            },list);
            rvothers.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else{
            // The placeholder image is shown only when the place list is empty.
            if(list.size() == 0){
                empty.setVisibility(View.VISIBLE);
            }else{
                empty.setVisibility(View.GONE);
            }
            adapter = new AdapterStoreCheckIn(c, new AdapterStoreCheckIn.AdapterCallback() {
                @Override
                public void onMethodCallback(final int a) {
                    // The picker closes before the confirmation appears; the alert uses the
                    // activity as its context, so it still shows after this dialog is dismissed.
                    dismiss();
                    new SweetAlertDialog(c, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Konfirmasi")
                            .setContentText("Anda Yakin Check In di "+list.get(a).getStore_name_1()+" ?")
                            .setConfirmText("Ya")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    // Left pending on the shared editor; it is written only if
                                    // setUserSession later calls apply.
                                    editor.putBoolean("arina",true);
                                    // The coordinates are read again from GPSTracker at confirm
                                    // time, which overwrites the static values taken from the
                                    // fused fix.
                                    longitude = gpsTracker.getLongitude();
                                    latitude = gpsTracker.getLatitude();
                                    // Uses the address set through setAddress, which stays null if
                                    // it was never set.
                                    checkIn = new CheckIn(list.get(a).getId(),0,0,longitude,latitude,getAddress());
                                    presenter.onCheckIn(checkIn,"1",list.get(a).getId(),list.get(a).getStore_name_1());
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();


                }

                @Override
                public void onCheckStore(int a) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("setting",true);
                        bundle.putString("asal","checkin");

                        ModelStoreView data = new ModelStoreView(list.get(a).getId(),list.get(a).getStore_id(),list.get(a).getStore_name_1(),list.get(a).getStore_name_2(),
                                list.get(a).getLongitude(),list.get(a).getLatitude(),list.get(a).getDistrict_name(),list.get(a).getAddress());
                        Intent in = new Intent(c,DetailStore.class);
                        in.putExtra("store",data);
                        in.putExtras(bundle);
                        c.startActivity(in);
                    }catch (Exception e){
                        Bundle bundle = new Bundle();
                        // This fallback bundle carries only setting=false and no "asal" key,
                        // unlike the popup list's fallback.
                        bundle.putBoolean("setting",false);


                        ModelStoreView data = new ModelStoreView(list.get(a).getId(),list.get(a).getStore_id(),list.get(a).getStore_name_1(),list.get(a).getStore_name_2(),
                                list.get(a).getLongitude(),list.get(a).getLatitude(),list.get(a).getDistrict_name(),list.get(a).getAddress());
                        Intent in = new Intent(c,DetailStore.class);
                        in.putExtra("store",data);
                        in.putExtras(bundle);
                        c.startActivity(in);
                        Log.e("cek log","a" + e.getMessage());
                    }
                }
            },list);
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onsuccessOtherStore(List<ModelStoreView> result) {

    }

    @Override
    public void senDetail(final int selectedItem, final List<ModelStoreView> asd) {
        new SweetAlertDialog(c, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Konfirmasi")
                .setContentText("Anda Yakin Check In di "+asd.get(selectedItem).getStore_name_1()+" ?")
                .setConfirmText("Ya")
                .setCancelText("Tidak")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        editor.putBoolean("arina",false);
                        longitude = gpsTracker.getLongitude();
                        latitude = gpsTracker.getLatitude();
                        checkIn = new CheckIn(asd.get(selectedItem).getId(),0,0,longitude,latitude,getAddress());
                        presenter.onCheckIn(checkIn,"1",asd.get(selectedItem).getId(),asd.get(selectedItem).getStore_name_1());
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onSuccessApproval(String status) {

    }

    @Override
    public void onNotAttendance(String error) {

    }

    @Override
    public void onFailurePost(String error) {
        // Resets the pending flag; it reaches storage only when a later setUserSession applies the
        // editor.
        editor.putBoolean("arina",false);
        new SweetAlertDialog(c, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Failed")
                .setContentText(error)
                .show();
    }

    @Override
    public void onSuccess(String status,int id,String namestore) {
        // The session is saved before the counter changes; "today" drops by one, so 3 becomes 2.
        setUserSession(id,namestore);
        tinyDb.putInt("today",tinyDb.getInt("today")-1);
        // Both history tables in RealmHistoryRepair are cleared after a successful check-in.
        realmHistoryRepair.deleteHadir();
        realmHistoryRepair.deleteTidakHadir();

        new SweetAlertDialog(c, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(status)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        Intent intent;
                        // Any access value other than Promoter or Salesman goes to
                        // MainNonPromotor, and those two go to MainActivity.
                        if(!tinyDb.getString("mobile_access").equals("Promoter") && !tinyDb.getString("mobile_access").equals("Salesman")) {
                            intent = new
                                    Intent(c, MainNonPromotor.class);
                        }else{
                            intent = new
                                    Intent(c, MainActivity.class);
                        }

                        ComponentName cn = intent.getComponent();
                        // makeRestartActivityTask clears the current task and starts the chosen
                        // activity as its root, so Back does not return to the check-in screen.
                        Intent mainIntent = Intent.makeRestartActivityTask(cn);
                        c.startActivity(mainIntent);
                    }
                })
                .show();
    }

    @Override
    public void onFailure(String error) {
        new SweetAlertDialog(c, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(error)
                .show();
    }

    @Override
    public void onGetSuccess(List<ModelAbsen> result) {

    }

    private void setUserSession(int id_toko,String namestore) {
        // This local Calendar hides the Activity field c within this method.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        editor.putBoolean("arina",true);
        editor.putBoolean("checkIn", true);
        editor.putInt("id_toko", id_toko);
        editor.putString("storeName",namestore);
        // Both format calls use the same Calendar instance, so timeAbsen and the message show the
        // same time.
        editor.putString("timeAbsen",sdf.format(c.getTime()));
        editor.putInt("absentday",date);
        // For a store named Toko A checked in at 08:15:30, this stores "Anda Checkin di Toko A
        // Pada Jam 08:15:30".
        editor.putString("message","Anda Checkin di "+namestore+" Pada Jam "+sdf.format(c.getTime()));
        editor.putInt("absentMonth", month);
        editor.putInt("absentYear",year);
        // Built without zero padding, so day 5 of month 3 starts "5/3/" and is followed by the
        // year.
        editor.putString("logindate",date+"/"+month+"/"+year);
        // A single apply commits every pending put on this editor, including any arina value left
        // by the confirm or failure handlers.
        editor.apply();
    }
}
