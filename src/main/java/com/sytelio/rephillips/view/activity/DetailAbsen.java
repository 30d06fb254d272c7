/*
 * Shows one person's attendance detail: name, status, a list of check-in and check-out records,
 * and map markers for those records. All of the data comes from the launching Intent's extras.
 * initialize() turns the extras' parallel string lists into coordinate lists and ModelAbsen.Detail
 * rows, showMyAdapter() hands those rows to the RecyclerView, and onMapReady() later draws markers
 * from the same coordinate lists and the status read in initialize(). Clicking the absnt layout
 * toggles a bottom sheet and rotates an arrow to match, with the int state field tracking which
 * way it points.
 */
package com.sytelio.rephillips.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterListCheck;
import com.sytelio.rephillips.iterator.IteratorAbsen;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.presenter.PresenterAbsen;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DetailAbsen extends AppCompatActivity implements IteratorAbsen.view, OnMapReadyCallback {

    private GoogleMap mMap;
    @BindView(R.id.nama)
    TextView txtNama;
    @BindView(R.id.status)
    TextView txtStatus;
    private String nama;
    private String status;
    @BindView(R.id.absnt)
    LinearLayout absnt;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.arrowImg)
    ImageView arrowImg;
    @BindView(R.id.date)
    TextView date;
    /**
     * Controls the bottom_sheet view; set in onCreate and driven only by onCLickedAbsnt.
     */
    BottomSheetBehavior mBottomSheetBehavior1;
    /**
     * Parallel per-record lists: index i in every list describes the same record.
     */
    ArrayList<String> detailcheckin;
    ArrayList<String> detailcheckout;
    /**
     * Coordinate lists are appended to in initialize, with 0.0 standing in for the text "null".
     */
    ArrayList<Double> detaillongIn;
    ArrayList<Double> detaillatIn;
    ArrayList<Double> detaillongOut;
    ArrayList<Double> detaillatOut;
    ArrayList<String> detailalamatIn;
    ArrayList<String> detailstoreId;
    ArrayList<String> detailstoreName;
    ArrayList<String> detailalamatOut;

    Bundle bundle;
    AdapterListCheck adapter;
    LinearLayoutManager llm;
    /**
     * Rows for the adapter; initialize adds to this same instance, which showMyAdapter then passes
     * to the adapter.
     */
    List<ModelAbsen.Detail> list;


    SimpleDateFormat uiDateFormat;

    Date dateNow;
    private String getDateNow;

    SweetAlertDialog dialog = null;
    PresenterAbsen presenter;

    /**
     * 0 means the arrow is at 180 degrees and the next click expands the sheet; 1 means the arrow
     * is at 0 degrees and the next click collapses it.
     */
    int state = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_absen);
        ButterKnife.bind(this);
        // Built once here and reused by showLoading and dismissLoading, so those never create
        // dialogs.
        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);

        // initialize reads everything from this bundle, so the activity must be started with
        // extras.
        bundle = getIntent().getExtras();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // The six string lists are replaced by the bundle's own lists in initialize, but the four
        // coordinate lists keep these instances and are appended to, so they must exist first.
        detailcheckin = new ArrayList<>();
        detailcheckout = new ArrayList<>();
        detailalamatIn = new ArrayList<>();
        detailalamatOut = new ArrayList<>();
        detailstoreId = new ArrayList<>();
        detailstoreName = new ArrayList<>();
        detaillatIn = new ArrayList<>();
        detaillongIn = new ArrayList<>();
        detaillatOut = new ArrayList<>();
        detaillongOut = new ArrayList<>();


        llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);

        // Must exist before initialize, which adds the rows to it.
        list = new ArrayList<>();
        // The date label shows this moment, the time the screen was created, not a date taken from
        // the extras.
        dateNow = new Date();
        initialize();
        // Runs after initialize so the adapter receives the already filled list.
        showMyAdapter();

        presenter = new PresenterAbsen(this, this);

        // BottomSheetBehavior.from throws if the view's layout params do not carry a
        // BottomSheetBehavior.
        mBottomSheetBehavior1 = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));

        txtNama.setText(nama);
        txtStatus.setText(status);

    }

    private void initialize() {
        nama = bundle.getString("nama");
        status = bundle.getString("status");
        // These assignments replace the empty lists created in onCreate.
        detailcheckin = bundle.getStringArrayList("check_in");
        detailcheckout = bundle.getStringArrayList("check_out");
        detailcheckout = bundle.getStringArrayList("check_out");
        detailstoreId = bundle.getStringArrayList("store_id");
        detailstoreName = bundle.getStringArrayList("store_name_1");

        detailalamatIn = bundle.getStringArrayList("check_in_location");
        detailalamatOut = bundle.getStringArrayList("check_out_location");

        // Coordinates sent as the text "null" are replaced by 0.0
        for (int i = 0; i < bundle.getStringArrayList("check_in_latitude").size(); i++) {
            if (!bundle.getStringArrayList("check_in_longitude").get(i).equals("null")) {
                detaillongIn.add(Double.valueOf(bundle.getStringArrayList("check_in_longitude").get(i)));
            } else {
                detaillongIn.add(0.0);
            }
            if (!bundle.getStringArrayList("check_in_latitude").get(i).equals("null")) {

                detaillatIn.add(Double.parseDouble(bundle.getStringArrayList("check_in_latitude").get(i)));
            } else {
                detaillatIn.add(0.0);
            }
            if (!bundle.getStringArrayList("check_out_longitude").get(i).equals("null")) {
                detaillongOut.add(Double.parseDouble(bundle.getStringArrayList("check_out_longitude").get(i)));
            } else {
                detaillongOut.add(0.0);

            }
            if (!bundle.getStringArrayList("check_out_latitude").get(i).equals("null")) {
                detaillatOut.add(Double.parseDouble(bundle.getStringArrayList("check_out_latitude").get(i)));
            } else {
                detaillatOut.add(0.0);


            }

        }
        Log.e("cek sizenya nih", detailcheckin.size() + "");
        // Rows are built over the check_in size, and every other list, including the four
        // coordinate lists, is read at index i, so each must have at least that many entries.
        for (int i = 0; i < detailcheckin.size(); i++) {
            list.add(new ModelAbsen.Detail(detailcheckin.get(i), detailcheckout.get(i), detaillongIn.get(i), detaillatIn.get(i), detaillongOut.get(i),
                    detaillatOut.get(i), "", detailstoreId.get(i), detailstoreName.get(i), "", detailalamatIn.get(i), detailalamatOut.get(i)));
        }

        // Formats the date as a two-digit day, the full month name in the device locale, and a
        // four-digit year.
        uiDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        getDateNow = uiDateFormat.format(dateNow);
        date.setText(getDateNow);
        // Starts at 180 degrees to agree with the initial state value of 0.
        arrowImg.setRotation(180f);

    }


    /**
     * Creates a new adapter over the shared list and attaches it, so calling it again shows the
     * list's current contents.
     */
    public void showMyAdapter() {
        adapter = new AdapterListCheck(DetailAbsen.this, list);
        rv.setAdapter(adapter);

        adapter.notifyDataSetChanged();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Runs after the map loads, and reads status and the coordinate lists that initialize
        // filled during onCreate.
        mMap = googleMap;
        mMap.getUiSettings().setAllGesturesEnabled(true);
        // The my-location layer is enabled only when a location permission is granted. Markers
        // are drawn either way.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
        // A null status throws here. For the two pending statuses no markers are drawn at all.
        if (!status.equals("Pending Izin") && !status.equals("Pending Sakit")) {
            // Each record adds a green check-in marker and a red check-out marker. A coordinate
            // that arrived as "null" places its marker at (0.0, 0.0).
            for (int i = 0; i < detaillatIn.size(); i++) {
                LatLng in = new LatLng(detaillatIn.get(i), detaillongIn.get(i));
                LatLng out = new LatLng(detaillatOut.get(i), detaillongOut.get(i));
                mMap.addMarker(new MarkerOptions().position(in).title("Checkin").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
                mMap.addMarker(new MarkerOptions().position(out).title("Checkout").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
                // The camera moves on every pass, so it ends centred on the last record's check-in
                // at zoom 16.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(in, 16));
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its font settings to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.absnt)
    protected void onCLickedAbsnt() {
        // The sheet is expanded before the branch runs. Only the else branch below leaves it
        // collapsed.
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Example: the first click sets state to 1 and turns the arrow to 0 degrees; the next
        // click sets state back to 0, turns the arrow to 180 degrees, and collapses the sheet.
        if (state == 0) {
            state = 1;
            arrowImg.animate().rotation(0f).start();
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            state = 0;
            arrowImg.animate().rotation(180f).start();
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }

    @Override
    public void onGetSuccess(List<ModelAbsen> modelSelect) {

    }

    @Override
    public void onSuccess(String msg, int status, String tipe) {

    }

    @Override
    public void onSuccessApproval(String message) {
        // Shows a fixed text, whatever message the presenter passed.
        Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailurePost(String error) {

    }

    @Override
    public void onFailure(String message) {
        // The presenter's message goes only to the log; the user sees a fixed "Failure" toast.
        Log.e("error detail absent",message);
        Toast.makeText(this, "Failure", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onNotAttendance(String message) {

    }

    @Override
    public void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Dismisses only when the dialog is showing, so a call with no dialog on screen does
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
