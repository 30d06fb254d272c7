/*
 * Tests store screens under Robolectric with a faked GPS fix. In one test a promoter overwrites a
 * store's coordinates from DetailStore; in the other a salesman creates a store through NewStore
 * from the visit plan. standAt feeds the last known GPS location, and a geocoder shadow supplies
 * the address. Results are checked by fetching store-promoter with the token kept in TinyDb.
 * Location permissions are granted before each test, and RealmHistoryRepair records are removed
 * after it.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.confirm;
import static com.sytelio.rephillips.AppFlow.follow;
import static com.sytelio.rephillips.AppFlow.http;
import static com.sytelio.rephillips.AppFlow.row;
import static com.sytelio.rephillips.AppFlow.sweet;
import static com.sytelio.rephillips.AppFlow.type;
import static com.sytelio.rephillips.AppFlow.waitFor;
import static com.sytelio.rephillips.AttendanceTest.count;
import static com.sytelio.rephillips.AttendanceTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.view.activity.DetailStore;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.NewStore;
import com.sytelio.rephillips.view.fragment.AbsensiSalesman;

import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** New store, store list and store location. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
        // Both location permissions are granted, so the tests exercise the position fix itself
        // rather than the permission path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Removes the RealmHistoryRepair records after each test so they don't outlive it.
        new RealmHistoryRepair(RuntimeEnvironment.getApplication()).deleteAll();
    }

    /**
     * Sets the last known GPS location on the shadowed LocationManager; it stays until set again,
     * so calling it before login makes the fix available from the first screen on.
     */
    private static void standAt(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void promoterSetsTheLocationOfOneOfHerStores() throws Exception {
        MainActivity main = AppFlow.login("PRM002", "123456", MainActivity.class);
        AppFlow.drawer(main, R.id.sidestore);
        RecyclerView rv = main.getSupportFragmentManager().findFragmentByTag("store").getView().findViewById(R.id.rv);
        // PRM002 has two stores; row 1 is Hypermart Tebet, whose code and stored location are
        // checked next.
        assertEquals(2, count(rv));
        row(rv, 1).performClick();
        DetailStore detail = follow(main, DetailStore.class);
        assertEquals("#STR-0002", text(detail, R.id.kode));
        assertEquals("-6.226, 106.853", text(detail, R.id.location));

        // Without a position fix nothing is sent.
        AppFlow.click(detail, R.id.update);
        sweet("Lokasi anda belum ditemukan, coba lagi!");

        // The saved coordinates must equal this fix to within 1e-9, so the update sends the fix
        // itself.
        standAt(-6.2301, 106.8602);
        AppFlow.click(detail, R.id.update);
        confirm("Anda yakin lokasi Hypermart Tebet adalah lokasi anda sekarang?");
        confirm("Lokasi toko berhasil diperbarui");
        // DetailStore finishes itself after the success dialog.
        assertTrue(detail.isFinishing());

        // Index 1 of store-promoter is the store opened from row 1.
        JsonObject store = http("GET", "store-promoter", new TinyDb(main).getString("token"), null).getAsJsonArray().get(1).getAsJsonObject();
        assertEquals(106.8602, store.get("longitude").getAsDouble(), 1e-9);
        assertEquals(-6.2301, store.get("latitude").getAsDouble(), 1e-9);
    }

    @Test
    public void salesmanRegistersANewStoreFromTheVisitPlan() throws Exception {
        // Set before login so NewStore already has a position; the new store's latitude is
        // compared with it at the end.
        standAt(-6.2001, 106.8001);
        MainActivity main = AppFlow.login("SLS001", "123456", MainActivity.class);
        AbsensiSalesman plan = AttendanceTest.page(main, AbsensiSalesman.class);
        plan.getView().findViewById(R.id.addStore).performClick();
        // The neutral button of the add-store dialog is the one that leads to NewStore.
        shown(MaterialDialog.class).getActionButton(DialogAction.NEUTRAL).performClick();
        NewStore form = follow(main, NewStore.class);
        TextView id = form.findViewById(R.id.storeid);
        // The store id appears asynchronously, so the test waits for the STR- prefix; the server
        // record must later carry this same id.
        waitFor(() -> id.getText().toString().startsWith("STR-"));

        AppFlow.click(form, R.id.district);
        RecyclerView districts = (RecyclerView) shown(MaterialDialog.class).findViewById(R.id.rv);
        // Four districts are offered; row 1 is Tebet, which must show in txtDistrict and later in
        // district_name.
        assertEquals(4, count(districts));
        row(districts, 1).performClick();
        assertEquals("Tebet", text(form, R.id.txtDistrict));
        type(form, R.id.storename1, "Toko Maju Jaya");
        type(form, R.id.storename2, "CV Maju");
        type(form, R.id.store_phone, "0218300001");
        AppFlow.click(form, R.id.ownername);
        row((RecyclerView) shown(MaterialDialog.class).findViewById(R.id.rv), 1).performClick();

        // The owner's phone is still empty.
        AppFlow.click(form, R.id.kirim);
        sweet("Isi semua data!");

        type(form, R.id.owner_phone, "0812000001");
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "Jl. Tebet Raya No. 5");
        // NewStore's private geocoder field is read by reflection to stub its reverse lookup;
        // renaming that field makes this test fail with NoSuchFieldException.
        java.lang.reflect.Field geocoder = NewStore.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(form)).setFromLocation(Collections.singletonList(address));
        // Re-runs the nearby-location lookup so the stubbed address is used; idling the main
        // looper then runs any main-thread work it queued before submitting.
        form.setupNearbyLocation();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppFlow.click(form, R.id.kirim);
        confirm("Anda yakin data sudah benar?");
        confirm("Toko berhasil ditambahkan");

        JsonArray stores = http("GET", "store-promoter", new TinyDb(main).getString("token"), null).getAsJsonArray();
        // Two existing stores plus the new one; index 2 is the newly added store.
        assertEquals(3, stores.size());
        JsonObject made = stores.get(2).getAsJsonObject();
        assertEquals(id.getText().toString(), made.get("store_id").getAsString());
        assertEquals("Toko Maju Jaya", made.get("store_name_1").getAsString());
        assertEquals("Jl. Tebet Raya No. 5", made.get("address").getAsString());
        assertEquals("Tebet", made.get("district_name").getAsString());
        assertEquals(-6.2001, made.get("latitude").getAsDouble(), 1e-9);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
