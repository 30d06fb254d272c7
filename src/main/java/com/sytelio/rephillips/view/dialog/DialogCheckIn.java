/*
 * Lets a user pick a store and check in there, from a dialog that fills its list according to the
 * device location and the user's role. onCreate reads the last known location and then asks a
 * presenter for stores; the presenters answer through the view callbacks below, and each one
 * rebuilds the RecyclerView adapter. Picking a row leads, straight away or after a confirmation
 * dialog, to presenter.onCheckIn with a CheckIn built from fresh GPSTracker coordinates. On
 * success the check-in is written to the "User Session" preferences and the app restarts on a main
 * screen chosen by role. Search text filters the most recent store list into the popup list built
 * by showDialogOthers.
 */
package com.sytelio.rephillips.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.widget.Toast;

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
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.iterator.IteratorOthers;
import com.sytelio.rephillips.model.CheckIn;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.model.ModelNearby;
import com.sytelio.rephillips.model.ModelStoreView;
import com.sytelio.rephillips.presenter.PresenterAbsen;
import com.sytelio.rephillips.presenter.PresenterOthers;
import com.sytelio.rephillips.presenter.PresenterStore;
import com.sytelio.rephillips.view.activity.DetailStore;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DialogCheckIn extends Dialog implements IteratorAbsen.view, SearchView.OnQueryTextListener,IteratorOthers.view,SearchView.OnCloseListener,IteratorGeneral.viewSPV  {
    /**
     * The host activity; it serves as the Context for every dialog, adapter, presenter and Intent
     * here, and the target of startActivity calls.
     */
    public Activity c;
    RecyclerView rv,rvothers;
    PresenterAbsen presenter;
    TextView titleheader;
    LinearLayoutManager llm,llmothers;
    int id;
    GPSTracker gpsTracker;
    SweetAlertDialog loading = null; int load = 0;
    RealmHistoryRepair realmHistoryRepair;
    /**
     * Static, so every instance of this dialog shares them; onCreate and each confirmed check-in
     * overwrite them.
     */
    static double longitude,latitude;
    /**
     * Passed unchanged into every CheckIn built here; nothing in this class fills it except
     * setAddress.
     */
    String address;
    AdapterStoreCheckIn adapter;
    PresenterStore presenterStore;
    CardView others;
    MaterialDialog dialogOthers;
    ImageView empty;
    String title;
    private FusedLocationProviderClient mFusedLocationClient;
    PresenterOthers presenterOthers;
    TinyDb tinyDb;
    /**
     * Set by the caller before show(); when true, onCreate always uses the nearby search, whatever
     * the role.
     */
    boolean other;
    private SessionHelper helper;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private int month, date, year;
    CheckIn checkIn;
    SearchView search;
    /**
     * The last list from onsuccessOtherStore; onQueryTextChange filters it, and it stays empty if
     * only onSuccessGetData has been called.
     */
    List<ModelStoreView> list;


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

    public DialogCheckIn(Activity activity) {
        super(activity);
        this.c = activity;

    }

    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    public String getAddress() {
        return address;
    }

    public DialogCheckIn(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.c = activity;
        // Only this constructor creates realmHistoryRepair, which onSuccess uses to clear the
        // repair history after a check-in.
        realmHistoryRepair = new RealmHistoryRepair(c);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which is why it sits here rather than after the layout
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.modal_checkin);
        llm = new LinearLayoutManager(c);
        gpsTracker = new GPSTracker(c);
        loading = new SweetAlertDialog(c, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        rv = (RecyclerView) findViewById(R.id.rv);
        empty = findViewById(R.id.empty);
        others = findViewById(R.id.others);
        titleheader = findViewById(R.id.titleheader);
        rv.setLayoutManager(llm);
        tinyDb = new TinyDb(c);
        list = new ArrayList<>();

        // Created before showDialogOthers, which hands it to rvothers.
        llmothers = new LinearLayoutManager(c);
        showDialogOthers();

        presenterOthers = new PresenterOthers(c, this);
        // The presenters take this dialog as their view, so their results arrive in the callback
        // methods below.
        presenter = new PresenterAbsen(c, this);
        presenterStore = new PresenterStore(c, this);
        helper = new SessionHelper(c);
        month = helper.getThisMonth();
        date = helper.getTodayDay();
        year = helper.getThisYear();
        // The editor opened here is shared by every write below; edits stay pending until
        // setUserSession calls apply.
        sharedPreferences = c.getSharedPreferences("User Session", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(c);
        // With neither location permission granted, the method returns here, so no store list is
        // requested and the others card is not hidden.
        if (ActivityCompat.checkSelfPermission(c, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(c, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The list is requested once the location has arrived. Without a fix, the ModelNearby
        // objects below are built from the static fields: coordinates from an earlier dialog, or
        // 0.0 if none has been stored yet.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(c, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                        // Only the non-other Promoter branch skips the coordinates; the
                        // other-place flag and every non-Promoter role both get a nearby search.
                        if (isOther()) {
                            ModelNearby nearby = new ModelNearby(longitude, latitude);
                            presenterOthers.getData(nearby);
                        } else {
                            if (tinyDb.getString("mobile_access").equals("Promoter")) {
                                presenterStore.getDataPromoter();
                            } else {
                                ModelNearby nearby = new ModelNearby(longitude, latitude);
                                presenterOthers.getData(nearby);
                            }
                        }
                    }
                });
        others.setVisibility(View.GONE);
    }


    /**
     * Builds the store-picking popup once and wires its hidden SearchView to this dialog, so
     * onQueryTextChange and onClose receive its events; rvothers is the list that search results
     * go into.
     */
    private void showDialogOthers() {
        dialogOthers = new MaterialDialog.Builder(c)
                .title("Pilih Toko")
                .customView(R.layout.popup_others, true)
                .build();
        rvothers = (RecyclerView) dialogOthers.findViewById(R.id.rv);
        search = (SearchView) dialogOthers.findViewById(R.id.search);
        search.setVisibility(View.GONE);
        rvothers.setLayoutManager(llmothers);
        search.setOnQueryTextListener(this);
        search.setOnCloseListener(this);
    }

    @Override
    public void showLoading() {
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Called by the presenters when a request ends, to close the progress dialog that
        // showLoading opened.
        if (loading.isShowing() && loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void onSuccessGetData(final List<ModelStoreView> list) {
        if (list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        adapter = new AdapterStoreCheckIn(c, new AdapterStoreCheckIn.AdapterCallback() {
            @Override
            public void onMethodCallback(final int position) {
                // This dialog closes before the confirmation appears, so choosing Tidak leaves no
                // store list on screen.
                dismiss();



                new SweetAlertDialog(c, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Konfirmasi")
                        .setContentText("Anda Yakin Check In di " + list.get(position).getStore_name_1() + " ?")
                        .setConfirmText("Ya")
                        .setCancelText("Tidak")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                // Staged only; it reaches storage when a later apply runs, as in
                                // setUserSession.
                                editor.putBoolean("arina", false);
                                // Coordinates are read from GPSTracker at confirmation time, not
                                // from the last known location used to load the list, and they
                                // overwrite the shared static fields.
                                longitude = gpsTracker.getLongitude();
                                latitude = gpsTracker.getLatitude();
                                // This path passes 0 as the third argument, where the other-store
                                // confirmation in senDetail passes 1.
                                checkIn = new CheckIn(list.get(position).getId(), 1, 0, longitude, latitude, getAddress());
                                presenter.onCheckIn(checkIn, "1", list.get(position).getId(), list.get(position).getStore_name_1());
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
            @Override
            public void onCheckStore(int position) {
                try{
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("setting", true);
                    bundle.putString("asal","checkin");
                    ModelStoreView f=new ModelStoreView(
                            list.get(position).getId(),list.get(position).getStore_id(),list.get(position).getStore_name_1(),list.get(position).getStore_name_2(),list.get(position).getLongitude(),
                            list.get(position).getLatitude(),list.get(position).getDistrict_name(),list.get(position).getAddress());
                    Intent i = new Intent(c, DetailStore.class);
                    i.putExtra("store", f);
                    i.putExtras(bundle);
                    c.startActivity(i);
                }catch (Exception e){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("setting", false);
                    bundle.putString("asal","checkin");
                    ModelStoreView f=new ModelStoreView(
                            list.get(position).getId(),list.get(position).getStore_id(),list.get(position).getStore_name_1(),list.get(position).getStore_name_2(),list.get(position).getLongitude(),
                            list.get(position).getLatitude(),list.get(position).getDistrict_name(),list.get(position).getAddress());
                    Intent i = new Intent(c, DetailStore.class);
                    i.putExtra("store", f);
                    i.putExtras(bundle);
                    c.startActivity(i);
                    Log.e("cek log","a"+e.getMessage());
                }

            }
        }, list);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onsuccessOtherPlace(List<ModelStoreView> data) {

    }

    @Override
    public void onSuccessApproval(String message) {

    }

    /**
     * Keeps the list in the field so the search filter works on it, then rebuilds the adapter the
     * same way as onSuccessGetData.
     */
    @Override
    public void onsuccessOtherStore(final List<ModelStoreView> list) {
        this.list = list;
        if (list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        adapter = new AdapterStoreCheckIn(c, new AdapterStoreCheckIn.AdapterCallback() {
            @Override
            public void onMethodCallback(final int position) {
                // Here a row tap goes to presenterOthers and no confirmation is shown; senDetail
                // below is the confirmation with the other-store values.
                presenterOthers.onClickDetail(position);
            }
            @Override
            public void onCheckStore(int position) {
                try{
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("setting", true);
                    bundle.putString("asal","checkin");
                    ModelStoreView f=new ModelStoreView(
                            list.get(position).getId(),list.get(position).getStore_id(),list.get(position).getStore_name_1(),list.get(position).getStore_name_2(),list.get(position).getLongitude(),
                            list.get(position).getLatitude(),list.get(position).getDistrict_name(),list.get(position).getAddress());
                    Intent i = new Intent(c, DetailStore.class);
                    i.putExtra("store", f);
                    i.putExtras(bundle);
                    c.startActivity(i);
                }catch (Exception e){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("setting", false);
                    bundle.putString("asal","checkin");
                    ModelStoreView f=new ModelStoreView(
                            list.get(position).getId(),list.get(position).getStore_id(),list.get(position).getStore_name_1(),list.get(position).getStore_name_2(),list.get(position).getLongitude(),
                            list.get(position).getLatitude(),list.get(position).getDistrict_name(),list.get(position).getAddress());
                    Intent i = new Intent(c, DetailStore.class);
                    i.putExtra("store", f);
                    i.putExtras(bundle);
                    c.startActivity(i);
                    Log.e("cek log","a"+e.getMessage());
                }

            }
        }, list);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void senDetail(final int position, final List<ModelStoreView> list) {
        new SweetAlertDialog(c, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Konfirmasi")
                .setContentText("Anda Yakin Check In di " + list.get(position).getStore_name_1() + " ?")
                .setConfirmText("Ya")
                .setCancelText("Tidak")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        editor.putBoolean("arina", true);
                        longitude = gpsTracker.getLongitude();
                        latitude = gpsTracker.getLatitude();
                        checkIn = new CheckIn(list.get(position).getId(), 1, 1, longitude, latitude, getAddress());
                        presenter.onCheckIn(checkIn, "1",list.get(position).getId(),list.get(position).getStore_name_1());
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

    @Override

    public void onGetSuccess(List<ModelAbsen> modelAbsen) {

    }

    @Override
    public void onNotAttendance(String message) {

    }

    @Override
    public void onFailurePost(String message) {
        // Resets the staged flag that a confirmation set to true, before showing the failure
        // message.
        editor.putBoolean("arina", false);
        new SweetAlertDialog(c, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Failed")
                .setContentText(message)
                .show();
    }

    @Override
    public void onSuccess(String message,int id_store,String storeName) {
        setUserSession(id_store,storeName);
        // Lowers the stored today counter by one on every successful check-in; TinyDb supplies
        // whatever it holds, and nothing here stops it below zero.
        tinyDb.putInt("today",tinyDb.getInt("today")-1);
        realmHistoryRepair.deleteHadir();
        realmHistoryRepair.deleteTidakHadir();
        new SweetAlertDialog(c, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        Intent intent;
                        // Any role other than Promoter or Salesman goes to MainNonPromotor; those
                        // two roles go to MainActivity.
                        if (!tinyDb.getString("mobile_access").equals("Promoter") && !tinyDb.getString("mobile_access").equals("Salesman")){
                            intent = new Intent(c,MainNonPromotor.class);
                        }else{
                            intent = new Intent(c,MainActivity.class);
                        }
                        // makeRestartActivityTask clears the existing task and starts the chosen
                        // activity as its new root, so the back button cannot return to the
                        // check-in screens.
                        Intent mStartActivity = Intent.makeRestartActivityTask(intent.getComponent());
                        c.startActivity(mStartActivity);
                    }
                })
                .show();
    }

    @Override
    public void onFailure(String message) {
        new SweetAlertDialog(c, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    private void setUserSession(int id_store,String storeName){
        // This local Calendar hides the Activity field c inside this method.
        final Calendar c = Calendar.getInstance();
        // 24-hour time: a check-in at 2:05:09 in the afternoon is stored as 14:05:09.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        editor.putBoolean("arina", false);
        editor.putBoolean("checkIn", true);
        editor.putInt("id_toko", id_store);
        editor.putString("storeName", storeName);
        // timeAbsen and the message each format the clock separately, so across a second boundary
        // the two strings can differ by one second.
        editor.putString("timeAbsen", df.format(c.getTime()));
        editor.putInt("absentday", date);
        editor.putString("message", "Anda Checkin di "+storeName+" Pada Jam "+df.format(c.getTime()));
        editor.putInt("absentMonth", month);
        editor.putInt("absentYear", year);
        // Built from the day, month and year read in onCreate, without zero padding: day 7 and
        // month 3 give a string starting 7/3/.
        editor.putString("logindate", date+"/"+month+"/"+year);
        // Also writes any arina value staged earlier on this editor, though this method sets it to
        // false just before.
        editor.apply();
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        final List<ModelStoreView> filteredList = new ArrayList<>();
Toast.makeText(c, ""+list.size(), Toast.LENGTH_SHORT).show();

        // An empty query matches every store, because every string contains the empty string; a
        // query of "mart" matches "Super MART", since both sides are lowercased.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStore_name_1().trim().toLowerCase().contains(newText.toLowerCase())) {
                filteredList.add(list.get(i));
            }
        }

        // Positions here index filteredList, not list, so each callback must read from
        // filteredList.
        adapter = new AdapterStoreCheckIn(c, new AdapterStoreCheckIn.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                longitude = gpsTracker.getLongitude();
                latitude = gpsTracker.getLatitude();
                // Third argument: 1 for the other-place flag, 0 for the Promoter role, 1 for any
                // other role.
                if (isOther()){
                    checkIn = new CheckIn(filteredList.get(position).getId(), 1, 1, longitude, latitude, getAddress());
                }else {
                    if (tinyDb.getString("mobile_access").equals("Promoter")) {
                        checkIn = new CheckIn(filteredList.get(position).getId(), 1, 0, longitude, latitude, getAddress());
                    }else {
                        checkIn = new CheckIn(filteredList.get(position).getId(), 1, 1, longitude, latitude, getAddress());
                    }
                }
                presenter.onCheckIn(checkIn, "1",filteredList.get(position).getId(),filteredList.get(position).getStore_name_1());
            }

            @Override
            public void onCheckStore(int position) {
                try{
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("setting", true);
                    bundle.putString("asal","checkin");
                    ModelStoreView f=new ModelStoreView(
                            filteredList.get(position).getId(),filteredList.get(position).getStore_id(),filteredList.get(position).getStore_name_1(),filteredList.get(position).getStore_name_2(),filteredList.get(position).getLongitude(),
                            filteredList.get(position).getLatitude(),filteredList.get(position).getDistrict_name(),filteredList.get(position).getAddress());
                    Intent i = new Intent(c, DetailStore.class);
                    i.putExtra("store", f);
                    i.putExtras(bundle);
                    c.startActivity(i);
                }catch (Exception e){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("setting", false);
                    bundle.putString("asal","checkin");
                    ModelStoreView f=new ModelStoreView(
                            filteredList.get(position).getId(),filteredList.get(position).getStore_id(),filteredList.get(position).getStore_name_1(),filteredList.get(position).getStore_name_2(),filteredList.get(position).getLongitude(),
                            filteredList.get(position).getLatitude(),filteredList.get(position).getDistrict_name(),filteredList.get(position).getAddress());
                    Intent i = new Intent(c, DetailStore.class);
                    i.putExtra("store", f);
                    i.putExtras(bundle);
                    c.startActivity(i);
                }
            }
        }, filteredList);

        // The filtered adapter goes into the popup's rvothers, not the main rv, so the main list
        // is unaffected by the search.
        rvothers.setAdapter(adapter);
        rvothers.getAdapter().notifyDataSetChanged();
        adapter.notifyDataSetChanged();

        // Returning false here lets the SearchView also handle the change itself.
        return false;
    }

    @Override
    public boolean onClose() {
        // Returning false lets the SearchView run its default close behaviour; the filtered
        // adapter stays in place.
        return false;
    }
}
