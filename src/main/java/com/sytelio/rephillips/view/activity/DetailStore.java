/*
 * Displays one store and can move its stored position to where the device is now. onCreate reads
 * the store and the setting flag from the extras and fills the text fields. It then asks for the
 * map asynchronously, and onMapReady places a marker once the map exists. The update flow reads
 * GPSTracker, geocodes the position to an address, asks for confirmation and hands longitude,
 * latitude and address to PresenterUpdateStore. The presenter reports back through the view
 * callbacks: loading on and off, then onSuccess, which closes the screen, or onFailure.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.GPSTracker;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorLokasiStore;
import com.sytelio.rephillips.model.ModelStoreView;
import com.sytelio.rephillips.presenter.PresenterUpdateStore;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows one store, passed as the Parcelable extra "store", with its location on a map. When the
 * extra "setting" is true the user can set the store's location to the current position. The extra
 * "asal" names the caller ("checkin" or "store"); both get the same screen and return to their list
 * when it closes.
 */
public class DetailStore extends AppCompatActivity implements IteratorLokasiStore.view, OnMapReadyCallback {

    /**
     * Set only in onMapReady; nothing else reads it.
     */
    private GoogleMap mMap;
    TextView kode, storename_1, storename_2, district, address, location;
    Button update;
    ModelStoreView store;
    private boolean setting;
    PresenterUpdateStore presenter;
    GPSTracker gpsTracker;
    /**
     * Built once in onCreate and reused by showLoading and dismissLoading, so each request shows
     * the same non-cancelable progress dialog.
     */
    SweetAlertDialog dialog = null;
    TinyDb tinyDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_store);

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

        kode = (TextView) findViewById(R.id.kode);
        storename_1 = (TextView) findViewById(R.id.storename_1);
        storename_2 = (TextView) findViewById(R.id.storename_2);
        district = (TextView) findViewById(R.id.district);
        address = (TextView) findViewById(R.id.address);
        location = (TextView) findViewById(R.id.location);
        update = (Button) findViewById(R.id.update);

        tinyDb = new TinyDb(this);
        gpsTracker = new GPSTracker(this);
        // The activity is both the context and the view that the presenter calls back.
        presenter = new PresenterUpdateStore(this, this);

        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);

        // The caller must pass extras, and "store" must be among them, because the title and every
        // field below read from store.
        Bundle bundle = getIntent().getExtras();
        store = bundle.getParcelable("store");
        // getBoolean gives false when "setting" is absent, so the update button stays hidden by
        // default.
        setting = bundle.getBoolean("setting");

        setTitle(store.getStore_name_1());
        showStore();
        update.setVisibility(setting ? View.VISIBLE : View.GONE);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedUpdate();
            }
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later on the main thread. By then store is already set, because it was
        // read above.
        mapFragment.getMapAsync(this);
    }

    private void showStore() {
        // Shows the store_id with a hash, for example 12 gives "#12".
        kode.setText("#" + store.getStore_id());
        storename_1.setText(store.getStore_name_1());
        storename_2.setText(store.getStore_name_2());
        district.setText(store.getDistrict_name());
        address.setText(store.getAddress());
        // Same rule as the store list: a location is set only when both coordinates are non-zero.
        if (isSet(store.getLongitude(), store.getLatitude())) {
            // Latitude comes first, for example "-6.2, 106.8".
            location.setText(store.getLatitude() + ", " + store.getLongitude());
        } else {
            location.setText("Alamat belum di setting");
        }
    }

    /**
     * Takes longitude first, like the callers. A zero in either coordinate counts as unset, so
     * (106.8, 0) gives false.
     */
    private boolean isSet(double longitude, double latitude) {
        return longitude != 0 && latitude != 0;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // With no set position, no marker is added and the camera stays at the map's default view.
        if (isSet(store.getLongitude(), store.getLatitude())) {
            LatLng position = new LatLng(store.getLatitude(), store.getLongitude());
            mMap.addMarker(new MarkerOptions().position(position).title(store.getStore_name_1()));
            // Zoom 16 is close enough to show the streets around the marker.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16));
        }
    }

    /**
     * Takes the current position and, after confirmation, sends it as the store's new location.
     */
    private void clickedUpdate() {
        // A zero from GPSTracker is treated as no fix yet, and isSet then stops the flow with a
        // retry message.
        final double longitude = gpsTracker.getLongitude();
        final double latitude = gpsTracker.getLatitude();
        if (!isSet(longitude, latitude)) {
            message("Message", "Lokasi anda belum ditemukan, coba lagi!");
            return;
        }
        // The address is resolved before the dialog opens, so the confirm listener sends the
        // captured final values.
        final String alamat = getAddress(longitude, latitude);
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Konfirmasi")
                .setContentText("Anda yakin lokasi " + store.getStore_name_1() + " adalah lokasi anda sekarang?")
                .setConfirmText("Ya")
                .setCancelText("Tidak")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        // PresenterUpdateStore takes longitude before latitude and sends them
                        // under those names.
                        presenter.onUpdate(store.getId(), longitude, latitude, alamat);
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

    /**
     * First address line of the position, or the store's current address when the geocoder finds
     * none.
     */
    private String getAddress(double longitude, double latitude) {
        // The store's current address is the fallback; null becomes "" so the presenter never
        // receives null.
        String alamat = store.getAddress() == null ? "" : store.getAddress();
        try {
            // Geocoder takes latitude before longitude, the reverse of this method's parameter
            // order.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            // The result is used only when a first line exists; otherwise the fallback stays.
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                alamat = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            // A geocoder service or network failure keeps the fallback address.
            e.printStackTrace();
        }
        return alamat;
    }

    private void message(String title, String text) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(text)
                .show();
    }

    @Override
    public void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Only a showing dialog is dismissed, so an extra dismissLoading call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(final String message) {
        // Shows the presenter's error text. Only the button decides whether the user stays on this
        // screen or goes to login.
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // A token error sends the user back to login, as the other screens do.
                        if (message != null && message.contains("Token")) {
                            sweetAlertDialog.dismiss();
                            startActivity(new Intent(DetailStore.this, LoginActivity.class));
                            finish();
                            // Clearing isLogin marks the stored session as ended after the login
                            // screen has been started.
                            tinyDb.putBoolean("isLogin", false);
                        } else {
                            sweetAlertDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onSuccess(String message) {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        // Closing returns to the calling list once the location has been saved.
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the Calligraphy fonts, as on the other screens.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
