/*
 * Shows today's visit plan for the signed-in user and lets them add stores to it, check in or out
 * of a planned store, or report a day of non-attendance. A street address for the current location
 * is also looked up and attached to each check-in. presenterAbsen.getStoreDM loads the plan into
 * listterpilih and the main list (rv). The add button opens a searchable picker (dialogPlaning)
 * filled from the Realm cache or the store presenter. Taps there collect pending stores in
 * selectedList, which YES posts and then reloads the plan. Check-in replies update the shared
 * "User Session" preferences and restart the home activity, and setDialogHelper must run before
 * any code that fills the picker.
 */
package com.sytelio.rephillips.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.IntentCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.Constans;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterAbsentSalesman;
import com.sytelio.rephillips.adapter.AdapterStoreList;
import com.sytelio.rephillips.dbhelper.OfflineStore;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.GPSTracker;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorAbsen;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.model.CheckIn;
import com.sytelio.rephillips.model.ModelAbsensiSalesman;
import com.sytelio.rephillips.model.ModelStoreView;
import com.sytelio.rephillips.presenter.PresenterAbsen;
import com.sytelio.rephillips.presenter.PresenterStore;
import com.sytelio.rephillips.service.FetchAddressIntentService;
import com.sytelio.rephillips.view.activity.DetailStore;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;
import com.sytelio.rephillips.view.activity.NewStore;
import com.sytelio.rephillips.view.dialog.DialogCheckIn;
import com.sytelio.rephillips.view.dialog.DialogCheckInPlace;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter taps arrive through the two AdapterCallback interfaces, and presenter replies arrive
 * through viewSPV and viewSalesman. The SearchView listeners filter the picker list.
 */
public class AbsensiSalesman extends Fragment implements AdapterAbsentSalesman.AdapterCallback,
        AdapterStoreList.AdapterCallback, IteratorGeneral.viewSPV, IteratorAbsen.viewSalesman,
        SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    /**
     * Plan adapter over listterpilih; onGetSuccess builds a new one on every reload.
     */
    AdapterAbsentSalesman adapter;
    /**
     * Each RecyclerView needs its own LayoutManager, so a new instance is created per list; after
     * onCreateView this field holds the one given to rv.
     */
    LinearLayoutManager llm;
    /**
     * Picker list inside dialogPlaning; it is looked up in setDialogHelper and stays null until
     * that has run.
     */
    RecyclerView rvstore;
    /**
     * Replaced both by the full picker list (showStore, onSuccessGetData) and by each filtered
     * list from onQueryTextChange.
     */
    AdapterStoreList adapterStore;
    private SearchView search;
    int getIdStore;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.absen)
    FloatingActionButton absensi;
    @BindView(R.id.kode)
    TextView kode;
    @BindView(R.id.storename_1)
    TextView name;
    @BindView(R.id.empty)
    ImageView empty;
    /**
     * A fresh editor is taken from sharedPreferences in onNotAttendance and in setUserSession
     * before any write.
     */
    private SharedPreferences.Editor editor;
    /**
     * Built once in setDialogHelper and reused; the add button shows it again each time.
     */
    MaterialDialog dialogPlaning;
    private MaterialDialog dialogAbsen;
    GPSTracker gpsTracker;

    // store presenter here
    PresenterStore presenterStore;
    PresenterAbsen presenterAbsen;

    /**
     * Stores picked in the picker but not yet sent. It is cleared when the picker list is rebuilt
     * and after YES posts it.
     */
    List<ModelAbsensiSalesman> selectedList;
    /**
     * Every store the picker can show; a row's selected flag is true when the store is already in
     * the plan or picked and pending.
     */
    List<ModelAbsensiSalesman> storeList;
    /**
     * Today's plan rows from the server. Adapter positions from rv index into this list, and
     * onGetSuccess swaps in the received list object.
     */
    private List<ModelAbsensiSalesman> listterpilih;

    private SessionHelper helper;
    private SharedPreferences sharedPreferences;
    /**
     * month, date and year are read once in onCreateView and later written into the session by
     * setUserSession.
     */
    private int month;
    private int date;
    private int year;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Set only by the fused-location success listener; startIntentService sends it to the address
     * service.
     */
    private Location mLastLocation;
    /**
     * True means an address lookup should start as soon as a location arrives.
     */
    private boolean mAddressRequested;
    /**
     * Empty until the address receiver fills it. A check-in sent before that carries an empty
     * address.
     */
    private String mAddressOutput;
    private AddressResultReceiver mResultReceiver;

    /**
     * Both keys are read from saved state in updateValuesFromBundle.
     */
    private static final String ADDRESS_REQUESTED_KEY = "address-request-pending";
    private static final String LOCATION_ADDRESS_KEY = "location-address";

    /**
     * Form fields for the add-stores request, keyed "store_id[0]", "store_id[1]" and so on; they
     * are rebuilt on each YES.
     */
    Map<String, Integer> mapRequest;
    SweetAlertDialog loading;
    /**
     * Scratch counter shared by both selection callbacks; it is reset to 0 before each use.
     */
    private int count = 0;
    private RealmHistoryRepair realmHistoryRepair;
    TinyDb tinyDb;
    String mobile_access = "";
    /**
     * Static, so every instance of this fragment shares one pair. It is overwritten by the fused
     * fix and again from GPSTracker just before each check-in or check-out.
     */
    static double longitude, latitude;
    private int id_selected=0;
    /**
     * Number of plan rows whose id differs from the checked-in store, counted in onGetSuccess.
     */
    private int notStore =0;
    int positions;

    /**
     * ButterKnife must bind before any bound view is touched. mobile_access must be read before
     * setDialogHelper, which chooses the neutral button from it.
     */
    @SuppressLint("MissingPermission")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_absensi_salesman, container, false);
        ButterKnife.bind(this, view);
        gpsTracker = new GPSTracker(getActivity());
        helper = new SessionHelper(getActivity());
        month = helper.getThisMonth();
        date = helper.getTodayDay();
        year = helper.getThisYear();
        tinyDb = new TinyDb(getActivity());
        realmHistoryRepair = new RealmHistoryRepair(getActivity());
        // Role string that switches picker data source, button labels and dialog options
        // throughout the fragment.
        mobile_access = tinyDb.getString("mobile_access");
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        // Non-cancelable, so the progress dialog closes only through dismissLoading.
        loading.setCancelable(false);
        storeList = new ArrayList<>();
        selectedList = new ArrayList<>();
        // All three lists start empty, so the loops and size checks elsewhere never see null
        // before the first server reply.
        listterpilih = new ArrayList<>();

        //shared pref
        sharedPreferences = getActivity().getSharedPreferences("User Session", Context.MODE_PRIVATE);
        // Both presenters call back into this fragment through the view interfaces it implements.
        presenterStore = new PresenterStore(getActivity(), this);
        presenterAbsen = new PresenterAbsen(getActivity(), this);
        mapRequest = new HashMap<>();
        // Builds the picker dialog and rvstore now, so later picker fills have a RecyclerView to
        // bind to.
        setDialogHelper();
        llm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(llm);
        // Starts loading today's plan; the rows come back in onGetSuccess.
        presenterAbsen.getStoreDM();
        // Creates mResultReceiver before the location listener below can call startIntentService.
        // With no location stored yet it only marks an address as requested.
        getAddress(savedInstanceState);

        //get here for location
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // getLastLocation can report null when no fix is cached. In that case nothing is stored
        // and no address lookup starts.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    mLastLocation = location;
                    // Starts the pending address lookup now that a location exists.
                    if (mAddressRequested) {
                        startIntentService();
                    }
                }
            }
        });
        // A long press on the card checks out of the session store, with no plan row needed. It
        // sends type "2" with the stored store id and name.
        card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Message")
                        .setContentText("Anda Yakin akan check out?")
                        .setConfirmText("Ya")
                        .setCancelText("Tidak")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // Coordinates are re-read from GPSTracker at confirm time rather
                                // than reusing the earlier fused fix.
                                longitude = gpsTracker.getLongitude();
                                latitude = gpsTracker.getLatitude();
                                // The second argument is 0 here, whereas a check-out from a plan
                                // row passes 1.
                                CheckIn checkIn = new CheckIn(helper.getTokoId(),
                                        0, 0, longitude, latitude, mAddressOutput);
                                presenterAbsen.onCheckInDM(checkIn, "2", helper.getTokoId(), helper.getStoreName());
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).show();
                return false;
            }
        });
        return view;
    }


    /**
     * The dialog opens first and is filled afterwards. Cached Realm stores are used when any
     * exist; otherwise the presenter for the current role (Supervisor or not) is asked for the
     * list.
     */
    @OnClick(R.id.add)
    protected void clickedAddStore() {
        dialogPlaning.show();
        if (mobile_access.equals("Supervisor")) {
            // showStore() is called twice, once to test for emptiness and once for the data.
            if (realmHistoryRepair.showStore().size() == 0) {
                presenterStore.getDataSPV();
            } else {
                showStore(realmHistoryRepair.showStore());
            }
        } else {
            if (realmHistoryRepair.showStore().size() == 0) {
                presenterStore.getDataPromoter();
            } else {
                showStore(realmHistoryRepair.showStore());
            }
        }
    }

    /**
     * realm data will show here
     *
     * @param servings stores saved offline
     */
    private void showStore(List<OfflineStore> servings) {
        // selectedList is cleared as well, so pending picks are dropped whenever the picker is
        // refilled.
        storeList.clear();
        selectedList.clear();
        for (int i = 0; i < servings.size(); i++) {
            storeList.add(new ModelAbsensiSalesman(
                    servings.get(i).getId(),
                    0,
                    servings.get(i).getStore_id(),
                    servings.get(i).getStore_name_1(),
                    false
            ));
            // Rows already in the plan start selected. For example, cache ids 5, 7 and 9 with plan
            // ids {7} give row 7 selected and rows 5 and 9 not.
            for (int j = 0; j < listterpilih.size(); j++) {
                if (storeList.get(i).getId() == listterpilih.get(j).getId()) {
                    storeList.get(i).setSelected(true);
                }
            }
        }
        // this is passed as the adapter callback, so taps in the full list reach
        // onCallbackSelectStore.
        adapterStore = new AdapterStoreList(getActivity(), storeList, this);
        rvstore.setAdapter(adapterStore);
        adapterStore.notifyDataSetChanged();
    }

    /**
     * Builds a new attendance dialog on every tap and sets each option's visibility and click
     * handler before showing it.
     */
    @OnClick(R.id.absen)
    protected void onclickAbsen() {
        dialogAbsen = new MaterialDialog.Builder(getActivity())
                .title("Absen Supervisor")
                .customView(R.layout.absen_spv, true)
                .build();
        CardView sakit, izin, off, place, others;
        TextView title;
        sakit = (CardView) dialogAbsen.findViewById(R.id.sakit);
        izin = (CardView) dialogAbsen.findViewById(R.id.izin);
        off = (CardView) dialogAbsen.findViewById(R.id.off);
        place = (CardView) dialogAbsen.findViewById(R.id.place);
        others = (CardView) dialogAbsen.findViewById(R.id.others);
        title = (TextView) dialogAbsen.findViewById(R.id.text);
        // check here for role
        if (tinyDb.getString("role").contains("SMD") ||
                mobile_access.equals("Salesman")) {
            dialogAbsen.setTitle("Absen Promoter");
            place.setVisibility(View.VISIBLE);
        }
        if (mobile_access.equals("Supervisor") || tinyDb.getString("role").contains("SMD")) {
            others.setVisibility(View.VISIBLE);
        }
        // This runs after the line above, so Salesman access hides others even when the role also
        // contains "SMD".
        if (mobile_access.equals("Salesman")) {
            others.setVisibility(View.GONE);
        }

        // Opens the check-in dialog in its "other" mode with whatever address has been resolved so
        // far.
        others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogCheckIn checkIn = new DialogCheckIn(getActivity(), R.style.CustomDialogTheme);
                checkIn.setOther(true);
                checkIn.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                checkIn.getWindow().setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
                checkIn.setAddress(mAddressOutput);
                checkIn.show();
            }
        });

        // Sakit, izin and off each refuse while a check-in is active, and otherwise confirm and
        // then send status "3", "4" or "5" respectively.
        sakit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.getStatusCheckIn()) {
                    message("Message", "Anda Sudah Checkin di " + helper.getStoreName());
                } else {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Konfirmasi")
                            .setContentText("Anda yakin akan izin sakit?")
                            .setConfirmText("YA")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    presenterAbsen.notAttendanceSPv("3");
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                }
            }
        });


        izin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.getStatusCheckIn()) {
                    message("Message", "Anda Sudah Checkin di " + helper.getStoreName());
                } else {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Konfirmasi")
                            .setContentText("Anda yakin akan izin?")
                            .setConfirmText("YA")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    presenterAbsen.notAttendanceSPv("4");
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                }

            }
        });

        off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.getStatusCheckIn()) {
                    message("Message", "Anda Sudah Checkin di " + helper.getStoreName());
                } else {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Konfirmasi")
                            .setContentText("Anda yakin akan Libur?")
                            .setConfirmText("YA")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    presenterAbsen.notAttendanceSPv("5");
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                }
            }
        });

        // Opens the place check-in dialog with the current address.
        place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogCheckInPlace checkIn = new DialogCheckInPlace(getActivity(), R.style.CustomDialogTheme);
                checkIn.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                checkIn.getWindow().setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
                checkIn.setAddress(mAddressOutput);
                checkIn.show();
            }
        });
        dialogAbsen.show();
    }

    /**
     * Must run after mobile_access is set and before showStore, onSuccessGetData or
     * onQueryTextChange, which all use rvstore or search from this dialog.
     */
    public void setDialogHelper() {
        dialogPlaning = new MaterialDialog.Builder(getActivity())
                .title("Pilih Store")
                .customView(R.layout.dialog_daftar_produk, true)
                .positiveText("YES")
                .negativeText("NO")
                .neutralText("New Store")
                .build();
        // The button views are fetched before relabelling; for Supervisor the same neutral view
        // becomes "Place", so the listener below still applies to it.
        View positive = dialogPlaning.getActionButton(DialogAction.POSITIVE);
        View neutral = dialogPlaning.getActionButton(DialogAction.NEUTRAL);
        if (mobile_access.equals("Supervisor")) {
            dialogPlaning.setActionButton(DialogAction.NEUTRAL, "Place");
        }
        search = (SearchView) dialogPlaning.findViewById(R.id.search);
        search.setOnQueryTextListener(this);
        search.setOnCloseListener(this);
        // For Supervisor the neutral button opens the place check-in dialog and leaves the picker
        // open; otherwise it opens NewStore and closes the picker.
        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobile_access.equals("Supervisor")) {
                    DialogCheckInPlace checkIn = new DialogCheckInPlace(getActivity(), R.style.CustomDialogTheme);
                    checkIn.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    checkIn.getWindow().setBackgroundDrawable(
                            new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    checkIn.setAddress(mAddressOutput);
                    checkIn.show();
                } else {
                    Intent intent = new Intent(getActivity(), NewStore.class);
                    getActivity().startActivity(intent);
                    dialogPlaning.dismiss();
                }
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker closes before the empty check, so YES with nothing picked still
                // closes it and only shows a warning.
                dialogPlaning.dismiss();
                mapRequest.clear();
                for (int i = 0; i < selectedList.size(); i++) {
                    // Keys follow list order with the plan id as value. For example, picks with
                    // ids 12 and 30 give {store_id[0]=12, store_id[1]=30}.
                    mapRequest.put("store_id[" + i + "]", selectedList.get(i).getId());
                    Log.e("checking selected", String.valueOf(selectedList.get(i).getId()));
                }
                // Posts only when something was picked. selectedList is emptied right after
                // posting, and the reply reaches onSuccess, which reloads the plan.
                if (selectedList.size() != 0) {
                    presenterAbsen.addedStoreDM(mapRequest);
                    selectedList.clear();
                } else {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Message")
                            .setContentText("Belum ada Toko yang terpilih")
                            .show();
                }
            }
        });
        // The picker RecyclerView comes from the dialog's custom view and gets its own layout
        // manager.
        rvstore = (RecyclerView) dialogPlaning.findViewById(R.id.rv);
        llm = new LinearLayoutManager(getActivity());
        rvstore.setLayoutManager(llm);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Filters by case-insensitive substring on the trimmed name; an empty query matches every row.
     * The filtered list holds the same objects as storeList, so selection flags stay shared
     * between them.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        final List<ModelAbsensiSalesman> filteredList = new ArrayList<>();
        for (int x = 0; x < storeList.size(); x++) {
            String lower = storeList.get(x).getStore_name_1().trim().toLowerCase();
            if (lower.contains(newText.toLowerCase())) {
                filteredList.add(storeList.get(x));
            }
        }
        // Taps report a position in filteredList, so the callback maps it back to storeList by id.
        // For example, the query "mart" over [id 3 "Mini Mart", id 4 "Shop"] leaves [id 3], and
        // tapping row 0 toggles storeList row 0.
        adapterStore = new AdapterStoreList(getActivity(), filteredList,
                new AdapterStoreList.AdapterCallback() {
                    @Override
                    public void onCallbackSelectStore(int position) {
                        for (int i = 0; i < storeList.size(); i++) {
                            if (storeList.get(i).getId() == filteredList.get(position).getId()) {
                                count = 0;
                                // Stores already in the plan (count above 0) ignore taps, the same
                                // as in onCallbackSelectStore.
                                for (int j = 0; j < listterpilih.size(); j++) {
                                    if (listterpilih.get(j).getId() == storeList.get(i).getId()) {
                                        count++;
                                    }
                                }
                                if (count == 0) {
                                    if (!storeList.get(i).isSelected()) {
                                        selectedList.add(new ModelAbsensiSalesman(storeList.get(i).getId(),
                                                storeList.get(i).getStore_id()));
                                        storeList.get(i).setSelected(true);
                                        filteredList.get(position).setSelected(true);
                                    } else {
                                        storeList.get(i).setSelected(false);
                                        for (int x = 0; x < selectedList.size(); x++) {
                                            if (selectedList.get(x).getId() == storeList.get(i).getId()) {
                                                selectedList.remove(x);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
        rvstore.setAdapter(adapterStore);
        rvstore.getAdapter().notifyDataSetChanged();
        adapterStore.notifyDataSetChanged();
        // Returning false leaves the SearchView to its default handling.
        return false;
    }

    private void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates an intent, adds location data to it as an extra, and starts the intent service for
     * fetching an address.
     */
    private void startIntentService() {
        // Create an intent for passing to the intent service responsible for fetching the address.
        Intent intent = new Intent(getActivity(), FetchAddressIntentService.class);

        // Pass the result receiver as an extra to the service.
        intent.putExtra(Constans.RECEIVER, mResultReceiver);

        // Pass the location data as an extra to the service.
        intent.putExtra(Constans.LOCATION_DATA_EXTRA, mLastLocation);

        // Start the service. If the service isn't already running, it is instantiated and started
        // (creating a process for it if needed); if it is running then it remains running. The
        // service kills itself automatically once all intents are processed.
        getActivity().startService(intent);
    }

    /**
     * Shows the presenter's message as a toast; codestatus is not used.
     */
    @Override
    public void onMethodCallback(int codestatus, String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles a tap on a plan row. While checked in, only the session store's row with visit
     * status "1" can be checked out (type "2"). While not checked in, any row can be checked in
     * (type "1").
     */
    @Override
    public void onCheckinCallback(final int position, boolean checkPosition) {
        // While checked in, only a check-out is possible. position indexes listterpilih, which is
        // the list the plan adapter was built on.
        if (helper.getStatusCheckIn()) {
            // checking here
            if (listterpilih.get(position).isVisit_status().equals("1")
                    && listterpilih.get(position).getId() == helper.getTokoId()) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Message")
                        .setContentText("Anda Yakin akan check out dari " + listterpilih.get(position).getStore_name_1() + "?")
                        .setConfirmText("YA")
                        .setCancelText("Tidak")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                longitude = gpsTracker.getLongitude();
                                latitude = gpsTracker.getLatitude();
                                // Uses the plan row's id and name rather than the session values
                                // used by the card's long press.
                                CheckIn checkIn = new CheckIn(listterpilih.get(position).getId(),
                                        1, 0, longitude, latitude, mAddressOutput);
                                presenterAbsen.onCheckInDM(checkIn, "2", listterpilih.get(position).getId(), listterpilih.get(position).getStore_name_1());
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).show();
            } else {
                // Checked in but this row is not the session store with visit status "1". Nothing
                // is sent and a warning is shown.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Message")
                        .setContentText("Anda checkout di toko yang berbeda")
                        .show();
            }
        } else {
            // switch here for check
            if (listterpilih.get(position).isVisit_status().equals("1")) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Message")

                        .setContentText("Anda Akan Check In Kembali di " + listterpilih.get(position).getStore_name_1() + "?")
                        .setConfirmText("YA")
                        .setCancelText("Tidak")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                longitude = gpsTracker.getLongitude();
                                latitude = gpsTracker.getLatitude();
                                CheckIn checkIn = new CheckIn(listterpilih.get(position).getId(),
                                        1, 0, longitude, latitude, mAddressOutput);
                                presenterAbsen.onCheckInDM(checkIn, "1", listterpilih.get(position).getId(), listterpilih.get(position).getStore_name_1());
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).show();

            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Message")
                        .setContentText("Anda Yakin akan check In di " + listterpilih.get(position).getStore_name_1() + "?")
                        .setConfirmText("YA")
                        .setCancelText("Tidak")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                longitude = gpsTracker.getLongitude();
                                latitude = gpsTracker.getLatitude();
                                CheckIn checkIn = new CheckIn(listterpilih.get(position).getId(),
                                        1, 0, longitude, latitude, mAddressOutput);
                                presenterAbsen.onCheckInDM(checkIn, "1", listterpilih.get(position).getId(), listterpilih.get(position).getStore_name_1());
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).show();

            }
        }
    }

    /**
     * Opens DetailStore for the tapped row with "setting" true. If anything in that attempt
     * throws, the intent is rebuilt with "setting" false and started again; an exception there is
     * not caught.
     */
    @Override
    public void onCheclokasi(List<ModelAbsensiSalesman> list, int position) {
        try {
        Bundle bundle = new Bundle();
        bundle.putBoolean("setting", true);
        bundle.putString("asal", "checkin");
        // Only id, store id, name and coordinates come from the row; the other fields are empty
        // strings.
        ModelStoreView modelStoreView = new ModelStoreView(
                list.get(position).getId(),
                list.get(position).getStore_id(),
                list.get(position).getStore_name_1(),
                "",
                list.get(position).getLongitude(),
                list.get(position).getLatitude(),
                "",
                ""
        );
        Intent detail_store = new Intent(getActivity(), DetailStore.class);
        detail_store.putExtra("store", modelStoreView);
        detail_store.putExtras(bundle);
        startActivity(detail_store);
        }catch (Exception e){
            Bundle bundle = new Bundle();
            bundle.putBoolean("setting", false);
            bundle.putString("asal", "checkin");
            ModelStoreView modelStoreView = new ModelStoreView(
                    list.get(position).getId(),
                    list.get(position).getStore_id(),
                    list.get(position).getStore_name_1(),
                    "",
                    list.get(position).getLongitude(),
                    list.get(position).getLatitude(),
                    "",
                    ""
            );
            Intent detail_store = new Intent(getActivity(), DetailStore.class);
            detail_store.putExtra("store", modelStoreView);
            detail_store.putExtras(bundle);
            startActivity(detail_store);
        }
    }

    /**
     * Shared warning dialog without buttons, used when an attendance option is refused during a
     * check-in.
     */
    private void message(String title, String text) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(text)
                .show();
    }

    /**
     * Deletes by the row's visit id, not its store id; onDeleteSucces then reloads the plan.
     */
    @Override
    public void onRemovedCallBack(final int position) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Delete Plan")
                .setContentText("Apakah anda yakin akan menghapus plan kunjungan?")
                .setConfirmText("Ya")
                .setCancelText("Tidak")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        presenterAbsen.deleteStoreDM(listterpilih.get(position).getVisit_id());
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
    public void showLoading() {
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Skips dismissal once the fragment is detached, so a late presenter reply does not touch
        // the dialog.
        if (getActivity() != null && loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
        }
    }

    /**
     * Same fill as showStore, but from server rows: pending picks are dropped and stores already
     * in the plan are pre-selected.
     */
    @Override
    public void onSuccessGetData(List<ModelStoreView> servings) {
        storeList.clear();
        selectedList.clear();
        for (int x = 0; x < servings.size(); x++) {
            storeList.add(new ModelAbsensiSalesman(
                    servings.get(x).getId(),
                    0,
                    servings.get(x).getStore_id(),
                    servings.get(x).getStore_name_1(),
                    false
            ));
            for (int j = 0; j < listterpilih.size(); j++) {
                if (storeList.get(x).getId() == listterpilih.get(j).getId()) {
                    storeList.get(x).setSelected(true);
                }
            }
        }
        adapterStore = new AdapterStoreList(getActivity(), storeList, this);
        rvstore.setAdapter(adapterStore);
        adapterStore.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        // Failures from the store or plan load are only logged; the user sees nothing.
        Log.e("error absent salesman", message);
    }

    /**
     * Clears both Realm history tables before confirming. On OK it stores a session message and
     * restarts the home activity for the role.
     */
    @Override
    public void onNotAttendance(final String message) {
        editor = sharedPreferences.edit();
        realmHistoryRepair.deleteTidakHadir();
        realmHistoryRepair.deleteHadir();
        final Calendar cal = Calendar.getInstance();
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Message")
                .setContentText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        // Matches on the server's text, checked in order. A message containing
                        // "Sakit" gets the sick text even if it also contains "Izin", and anything
                        // matching neither gets the day-off text.
                        if (message.contains("Sakit")) {
                            editor.putString("message", "Anda izin sakit pada jam " + sdf.format(cal.getTime()));
                        } else {
                            if (message.contains("Izin")) {
                                editor.putString("message", "Anda izin pada jam " + sdf.format(cal.getTime()));
                            } else {
                                editor.putString("message", "Hari ini anda Libur, terkirim pada jam " + sdf.format(cal.getTime()));
                            }
                        }
                        // checking here
                        Intent intent;
                        if (tinyDb.getString("role").contains("SMD") || tinyDb.getString("mobile_access").contains("Salesman")) {
                            // makeRestartActivityTask clears the task and starts MainActivity as
                            // its new root.
                            intent = Intent.makeRestartActivityTask(new Intent(getActivity(), MainActivity.class)
                                    .getComponent());
                            getActivity().startActivity(intent);
                        } else {
                            intent = Intent.makeRestartActivityTask(new Intent(getActivity(), MainNonPromotor.class)
                                    .getComponent());
                            getActivity().startActivity(intent);
                        }

                        // The preference change is applied after the restart intent has been
                        // issued.
                        editor.apply();
                    }
                })
                .show();
    }

    @Override
    public void onSuccess() {
        // Called after stores were added; reloads the plan so the new rows appear.
        presenterAbsen.getStoreDM();
    }

    /**
     * Receives the plan, marks every row selected and decides between the empty image, the message
     * and the "#PLACE" card.
     */
    @Override
    public void onGetSuccess(List<ModelAbsensiSalesman> listterpilih) {
        // get checkin data
        // store here calculated
        this.listterpilih.clear();
        // The old list object is emptied and then replaced by the received one, so later code sees
        // only the new rows.
        this.listterpilih = listterpilih;
        notStore = 0;
        for (int i = 0; i < this.listterpilih.size(); i++) {
            this.listterpilih.get(i).setSelected(true);
            // Counted only while checked in, so notStore stays 0 otherwise.
            if (helper.getStatusCheckIn()){
                if (this.listterpilih.get(i).getId() != helper.getTokoId()) {
                    notStore++;
                }
            }
        }
        if (listterpilih.size() > 0) {
            empty.setVisibility(View.GONE);
            message.setText("Anda Memiliki " + listterpilih.size() + " Plan Visit Hari Ini. " + "\n" + helper.getMessage());
            // True only when checked in and no plan row is the session store. For example, a
            // check-in at 50 with plan ids 10 and 20 gives 2 == 2, so the card shows; with plan
            // ids 10 and 50 it gives 1 != 2.
            if(notStore==this.listterpilih.size()){
                //show transaction indication
                card.setVisibility(View.VISIBLE);
                kode.setText("#PLACE");
                name.setText(helper.getStoreName());
            }
        } else {
            // With an empty plan, an active check-in still shows the card; otherwise the empty
            // image appears.
            if (helper.getStatusCheckIn()) {
                empty.setVisibility(View.GONE);
                card.setVisibility(View.VISIBLE);
                kode.setText("#PLACE");
                name.setText(helper.getStoreName());
            } else {
                empty.setVisibility(View.VISIBLE);
            }
        }
        // A new adapter uses this fragment as its callback, so row taps reach onCheckinCallback,
        // onCheclokasi and onRemovedCallBack.
        adapter = new AdapterAbsentSalesman(getActivity(), listterpilih, this);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteSucces() {
        presenterAbsen.getStoreDM();
        Log.e("checked", "delete sukses");
    }

    /**
     * Post failures, unlike load failures, are shown to the user as an error dialog.
     */
    @Override
    public void onFailurePost(String message) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    /**
     * Clears both Realm history tables. On OK it flips the session: without an active check-in
     * this reply was a check-in, so the store is saved; with one it was a check-out, so the
     * session is revoked.
     */
    @Override
    public void onSuccessCheckin(final String message, final int id_store, final String nama_store) {
        // for success submit all here
        realmHistoryRepair.deleteHadir();
        realmHistoryRepair.deleteTidakHadir();
        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        if (!helper.getStatusCheckIn()) {
                            setUserSession(id_store, nama_store);
                        } else {
                            helper.revokeLogoutSession();
                        }
                        //start activity
                        // checking here
                        Intent intent;
                        // Salesman access or a role containing "SMD" restarts into MainActivity;
                        // every other role restarts into MainNonPromotor.
                        if (tinyDb.getString("mobile_access").equals("Salesman") || tinyDb.getString("role").contains("SMD")) {
                            intent = Intent.makeRestartActivityTask(new Intent(getActivity(), MainActivity.class)
                                    .getComponent());
                            getActivity().startActivity(intent);
                        } else {
                            intent = Intent.makeRestartActivityTask(new Intent(getActivity(), MainNonPromotor.class)
                                    .getComponent());
                            getActivity().startActivity(intent);
                        }
                    }
                })
                .show();

    }

    /**
     * Writes the check-in into the "User Session" preferences. The day, month and year come from
     * values read in onCreateView, not from the clock at write time.
     */
    private void setUserSession(int id, String name) {
        // One Calendar instance is formatted for both timeAbsen and message, so the two show the
        // same time.
        final Calendar cal = Calendar.getInstance();
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        editor = sharedPreferences.edit();
        editor.putBoolean("checkIn", true);
        editor.putInt("id_toko", id);
        editor.putBoolean("arina", false);
        editor.putString("storeName", name);
        editor.putString("timeAbsen", sdf.format(cal.getTime()));
        editor.putInt("absentday", date);
        editor.putString("message", "Anda Checkin di " + name + " Pada Jam " + sdf.format(cal.getTime()));
        editor.putInt("absentMonth", month);
        editor.putInt("absentYear", year);
        // Stored as day/month/year without zero padding.
        editor.putString("logindate", date + "/" + month + "/" + year);
        editor.apply();
    }

    /**
     * get address here
     *
     * @param savedInstanceState saved state that may hold a pending request and an address
     */
    private void getAddress(Bundle savedInstanceState) {
        // initialized here
        mAddressOutput = "";
        // Restores a pending request flag and an earlier address before deciding whether to look
        // one up.
        updateValuesFromBundle(savedInstanceState);
        // The Handler is bound to the calling thread's looper, which is the main thread from
        // onCreateView, so results are delivered there.
        mResultReceiver = new AddressResultReceiver(new Handler());
        // A lookup starts at once only if a location is already stored; otherwise the flag defers
        // it to the location listener.
        if (mLastLocation != null) {
            startIntentService();
        } else {
            mAddressRequested = true;
        }
    }

    /**
     * @param savedInstanceState saved state to restore from, may be null
     */
    private void updateValuesFromBundle(Bundle savedInstanceState) {
        // A null bundle, as on a first creation, leaves both fields unchanged; each key is applied
        // only when present.
        if (savedInstanceState != null) {
            if (savedInstanceState.keySet().contains(ADDRESS_REQUESTED_KEY))
                mAddressRequested = savedInstanceState.getBoolean(ADDRESS_REQUESTED_KEY);
            if (savedInstanceState.keySet().contains(LOCATION_ADDRESS_KEY))
                mAddressOutput = savedInstanceState.getString(LOCATION_ADDRESS_KEY);
        }
    }

    /**
     * Toggles a store in the full picker list, ignoring stores already in the plan. For example,
     * with plan ids {7}, a tap on id 7 gives count 1 and nothing changes, while a tap on
     * unselected id 9 adds it to selectedList.
     */
    @Override
    public void onCallbackSelectStore(int position) {
        // listter selected store
        count = 0;
        for (int i = 0; i < listterpilih.size(); i++) {
            if (listterpilih.get(i).getId() == storeList.get(position).getId()) {
                count++;
            }
        }

        if (count == 0) {
            if (!storeList.get(position).isSelected()) {
                selectedList.add(new ModelAbsensiSalesman(storeList.get(position).getId(),
                        storeList.get(position).getStore_id()));
                storeList.get(position).setSelected(true);
            } else {
                storeList.get(position).setSelected(false);
                for (int j = 0; j < selectedList.size(); j++) {
                    if (selectedList.get(j).getId() == storeList.get(position).getId()) {
                        selectedList.remove(j);
                    }
                }
            }
        }
        // The adapter is fetched from rvstore, which holds whichever list was bound last.
        rvstore.getAdapter().notifyDataSetChanged();
    }

    /**
     * A plain tap only hints that checking out needs a long press on the card.
     */
    @OnClick(R.id.place)
    protected void onPlace() {
        Toast.makeText(getActivity(), "Tekan dan tahan untuk check out!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returning false keeps the SearchView's default close behaviour.
     */
    @Override
    public boolean onClose() {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Receiver for data sent from FetchAddressIntentService.
     */
    private class AddressResultReceiver extends ResultReceiver {
        /**
         * Create a new ResultReceive to receive results.  Your
         * {@link #onReceiveResult} method will be called from the thread running
         * <var>handler</var> if given, or from an arbitrary thread if null.
         */
        AddressResultReceiver(Handler handler) {
            // Delivery thread follows the Handler passed in, which is the main thread here.
            super(handler);
        }

        /**
         * The string under RESULT_DATA_KEY is stored whatever the result code, so a non-success
         * result also replaces mAddressOutput.
         */
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // for show address here
            mAddressOutput = resultData.getString(Constans.RESULT_DATA_KEY);

            // Show a toast message if an address was found.
            if (resultCode == Constans.SUCCESS_RESULT && getActivity() != null) {
                // SUCCESS_RESULT is the only result code that announces a found address.
                showToast(getActivity().getString(R.string.address_found));
            }

            // The flag is left true after every result, so a later fused-location fix in
            // onCreateView starts another lookup.
            mAddressRequested = true;
        }
    }
}
