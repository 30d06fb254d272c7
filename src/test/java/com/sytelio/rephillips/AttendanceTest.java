/*
 * Drives the attendance screens end to end under Robolectric, logging in as promoter, salesman,
 * supervisor and manager accounts through AppFlow and tapping the real fragments and dialogs. Each
 * test checks the result twice: once on screen, and once by querying the backend over http with a
 * token kept in TinyDb. setUp grants location access and places the device at a fixed GPS fix.
 * lookUpAddress must run after a screen starts its address service, so that check-in and check-out
 * carry the geocoder's answer. tearDown clears the Realm history. The helpers page, recap, shown
 * and count wait until the pager, dialog or adapter exists before reading it.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.attendanceBody;
import static com.sytelio.rephillips.AppFlow.confirm;
import static com.sytelio.rephillips.AppFlow.follow;
import static com.sytelio.rephillips.AppFlow.http;
import static com.sytelio.rephillips.AppFlow.row;
import static com.sytelio.rephillips.AppFlow.sweet;
import static com.sytelio.rephillips.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sytelio.rephillips.dbhelper.OfflineHadir;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.service.FetchAddressIntentService;
import com.sytelio.rephillips.view.dialog.DialogCheckIn;
import com.sytelio.rephillips.view.dialog.DialogCheckInPlace;
import com.sytelio.rephillips.view.activity.DetailAbsen;
import com.sytelio.rephillips.view.activity.ListPromotor;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;
import com.sytelio.rephillips.view.fragment.Absensi;
import com.sytelio.rephillips.view.fragment.AbsensiSalesman;
import com.sytelio.rephillips.view.fragment.Hadir;
import com.sytelio.rephillips.view.fragment.Stocks;
import com.sytelio.rephillips.view.fragment.TidakHadir;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Attendance tiles, salesman visit plan, own recap, supervisor monitoring. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
        // Both fine and coarse location are granted so the attendance screens may read the
        // position that at() installs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Default position for every test; the manager test moves it later with further at()
        // calls.
        at(-6.2261, 106.8531);
    }

    /** The device's last known position. */
    private static void at(double latitude, double longitude) {
        // The fix is created for GPS_PROVIDER, the same provider key it is registered under below,
        // so a last-known lookup for that provider returns it.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Each call replaces the previous last-known fix, which is how one test can move the
        // device between two positions.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Runs the address lookups that the attendance screens started for their position (each new
     * screen starts one); the test machine's geocoder knows no street, so the service answers with
     * its message.
     */
    private static void lookUpAddress() {
        Intent lookup;
        // getNextStartedService consumes started services one at a time, so this loop drains every
        // lookup queued so far and a later call handles only new ones.
        while ((lookup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Any started service other than the address lookup fails the test here.
            assertEquals(FetchAddressIntentService.class.getName(), lookup.getComponent().getClassName());
            // The intent service is built and handleIntent runs synchronously on the test thread.
            Robolectric.buildIntentService(FetchAddressIntentService.class, lookup).create().handleIntent();
            // Idling the main looper delivers the service's reply to the waiting screen before the
            // next queued intent is taken.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        // Clears the Realm history so cached records, such as the Hadir entry added in
        // absentTabIgnoresTheAttendanceCache, cannot reach the next test.
        new RealmHistoryRepair(RuntimeEnvironment.getApplication()).deleteAll();
    }

    // ---------------------------------------------------------------------------------------------
    // The Promoter's attendance tiles

    @Test
    public void promoterChecksInAtOneOfHerStoresAndOut() throws Exception {
        MainActivity main = AppFlow.login("PRM002", "123456", MainActivity.class);
        Absensi tiles = page(main, Absensi.class);
        View tilesView = tiles.getView();

        // Sales screens that need a check-in refuse before it, and so does check-out.
        AppFlow.drawer(main, R.id.sidestocks);
        // Without a check-in, the stock drawer entry shows this refusal instead of opening Stocks.
        assertTrue(sweet("Anda belum melakukan check In").isShowing());
        tilesView.findViewById(R.id.checkout).performClick();
        sweet("Anda belum melakukan check In");

        // The address is resolved before the check-in tap, so the check-in is sent with it; the
        // end of the test reads it back as check_in_location.
        lookUpAddress();
        tilesView.findViewById(R.id.chekin).performClick();
        // PRM002's own store list has two rows, and row 1 is Hypermart Tebet.
        RecyclerView stores = shown(DialogCheckIn.class).findViewById(R.id.rv);
        assertEquals(2, count(stores));
        assertEquals("Hypermart Tebet", ((TextView) row(stores, 1).findViewById(R.id.nama)).getText().toString());
        row(stores, 1).performClick();
        confirm("Anda Yakin Check In di Hypermart Tebet");
        confirm("Berhasil check in di Hypermart Tebet");

        // Confirming starts a new MainActivity, so the test follows it and reads the tiles from
        // that new instance.
        main = follow(main, MainActivity.class);
        tilesView = page(main, Absensi.class).getView();
        TextView message = tilesView.findViewById(R.id.message);
        assertTrue(message.getText().toString().startsWith("Anda Checkin di Hypermart Tebet Pada Jam"));
        // check-attendance returns the day's visits for this token; right after check-in the first
        // visit has no check_out key.
        JsonObject visit = http("GET", "check-attendance", token(main), null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Hypermart Tebet", visit.get("store_name").getAsString());
        assertFalse(visit.has("check_out"));

        // Once checked in at a store, the same drawer entry opens the Stocks fragment tagged
        // "stock".
        AppFlow.drawer(main, R.id.sidestocks);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("stock") instanceof Stocks);

        AppFlow.drawer(main, R.id.sidehome);
        tilesView = page(main, Absensi.class).getView();
        // The home page made after returning from the drawer starts a lookup of its own, and its
        // answer goes with the check-out.
        lookUpAddress();
        tilesView.findViewById(R.id.checkout).performClick();
        confirm("Anda Yakin akan check out dari Hypermart Tebet?");
        confirm("Berhasil check out dari Hypermart Tebet");
        main = follow(main, MainActivity.class);
        message = page(main, Absensi.class).getView().findViewById(R.id.message);
        assertEquals("Anda belum Check In, Silahkan checkin!", message.getText().toString());
        visit = http("GET", "check-attendance", token(main), null).getAsJsonArray().get(0).getAsJsonObject();
        assertTrue(visit.has("check_out"));
        // SPV001 asks promoter-attendance for today's date in plain text. Dewi Lestari's first
        // detail entry carries both locations, each holding the geocoder's "Alamat tidak
        // ditemukan" answer.
        JsonObject dewi = promoter(http("POST", "promoter-attendance", AppFlow.token("SPV001"), today(), "text/plain; charset=utf-8"), "Dewi Lestari");
        JsonObject detail = dewi.getAsJsonArray("detail").get(0).getAsJsonObject();
        assertEquals("Alamat tidak ditemukan", detail.get("check_in_location").getAsString());
        assertEquals("Alamat tidak ditemukan", detail.get("check_out_location").getAsString());
    }

    /** A check-in at an office blocks transactions; while checked in, absence cannot be reported. */
    @Test
    public void promoterCheckedInAtAPlaceCannotReportSalesNorSickLeave() throws Exception {
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        page(main, Absensi.class).getView().findViewById(R.id.chekinplace).performClick();
        RecyclerView places = shown(DialogCheckInPlace.class).findViewById(R.id.rv);
        // PRM001 is offered two places, and row 0 is Kantor Cabang Jakarta.
        assertEquals(2, count(places));
        row(places, 0).performClick();
        confirm("Anda Yakin Check In di Kantor Cabang Jakarta");
        confirm("Berhasil check in di Kantor Cabang Jakarta");

        main = follow(main, MainActivity.class);
        // While checked in, the sick tile is refused with the place's name.
        page(main, Absensi.class).getView().findViewById(R.id.sick).performClick();
        sweet("Anda Sudah Checkin di Kantor Cabang Jakarta");
        // A check-in at a place rather than a store also blocks the stock screen.
        AppFlow.drawer(main, R.id.sidestocks);
        sweet("Anda tidak bisa melakukan transaksi, karena bukan absen di TOKO!");
    }

    /** A role without stores of its own is offered the stores and places nearest to where it stands now. */
    @Test
    public void managerIsOfferedTheStoresAndPlacesNearestToHisPosition() throws Exception {
        MainNonPromotor main = AppFlow.login("DM001", "123456", MainNonPromotor.class);
        View tiles = page(main, Absensi.class).getView();
        // The position moves after the tiles load but before the tap. The store dialog therefore
        // orders its four stores from this position, with Electronic City Senayan first.
        at(-6.225, 106.799);
        tiles.findViewById(R.id.chekin).performClick();
        RecyclerView stores = shown(DialogCheckIn.class).findViewById(R.id.rv);
        assertEquals(4, count(stores));
        assertEquals("Electronic City Senayan", ((TextView) row(stores, 0).findViewById(R.id.nama)).getText().toString());
        // Closes the store dialog before the place tile is tapped.
        shown(DialogCheckIn.class).dismiss();

        // A second position makes Gudang Distributor Cakung the first of the two places.
        at(-6.18, 106.94);
        tiles.findViewById(R.id.chekinplace).performClick();
        RecyclerView places = shown(DialogCheckInPlace.class).findViewById(R.id.rv);
        assertEquals(2, count(places));
        assertEquals("Gudang Distributor Cakung", ((TextView) row(places, 0).findViewById(R.id.nama)).getText().toString());
    }

    /** Sick leave is sent for approval; the server then refuses a check-in that day. */
    @Test
    public void promoterOnSickLeaveIsRefusedACheckIn() throws Exception {
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        page(main, Absensi.class).getView().findViewById(R.id.sick).performClick();
        confirm("Anda yakin akan izin sakit?");
        confirm("Pengajuan Sakit terkirim, menunggu approval supervisor");
        main = follow(main, MainActivity.class);
        View tiles = page(main, Absensi.class).getView();
        assertTrue(((TextView) tiles.findViewById(R.id.message)).getText().toString().startsWith("Anda izin sakit pada jam"));
        // check-not-attendance returns the day's absence record, which stays "Pending Sakit" until
        // a supervisor acts on it.
        JsonObject day = http("GET", "check-not-attendance", token(main), null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Pending Sakit", day.get("status").getAsString());

        tiles.findViewById(R.id.chekin).performClick();
        RecyclerView stores = shown(DialogCheckIn.class).findViewById(R.id.rv);
        // PRM001 has a single store of its own.
        assertEquals(1, count(stores));
        row(stores, 0).performClick();
        confirm("Anda Yakin Check In di Electronic City Senayan");
        // The refusal comes only after the check-in is confirmed, and check-attendance stays
        // empty.
        sweet("Anda sudah mengajukan Sakit hari ini");
        assertEquals(0, http("GET", "check-attendance", token(main), null).getAsJsonArray().size());
    }

    // ---------------------------------------------------------------------------------------------
    // The Salesman's visit plan

    @Test
    public void salesmanPlansTwoStoresAndChecksInWithTheAddressOfHisPosition() throws Exception {
        MainActivity main = AppFlow.login("SLS001", "123456", MainActivity.class);
        AbsensiSalesman plan = page(main, AbsensiSalesman.class);
        // The address is resolved before planning, so the later check-in is sent with the
        // geocoder's answer.
        lookUpAddress();

        plan.getView().findViewById(R.id.addStore).performClick();
        MaterialDialog picker = shown(MaterialDialog.class);
        RecyclerView stores = (RecyclerView) picker.findViewById(R.id.rv);
        assertEquals(2, count(stores));
        // Confirming the picker with nothing selected gives the "Belum ada Toko" refusal.
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        sweet("Belum ada Toko yang terpilih");

        // The old adapter is kept so the wait can tell when the next tap has loaded a fresh store
        // list.
        RecyclerView.Adapter first = stores.getAdapter();
        plan.getView().findViewById(R.id.addStore).performClick();
        waitFor(() -> stores.getAdapter() != first);
        // Rows take taps through ButterKnife, which lets one tap through per main-loop turn.
        row(stores, 0).findViewById(R.id.clickProduk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(stores, 1).findViewById(R.id.clickProduk).performClick();
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        RecyclerView visits = plan.getView().findViewById(R.id.rv);
        // The plan shows both stores once the picker's confirmation has been processed.
        waitFor(() -> visits.getAdapter() != null && visits.getAdapter().getItemCount() == 2);

        // With both stores taken off the plan, adding back only the first one plans just that one.
        for (int left = 1; left >= 0; left--) {
            // Always removes the top row; after the first pass one visit is left, after the second
            // none.
            row(visits, 0).findViewById(R.id.remove).performClick();
            confirm("Apakah anda yakin akan menghapus plan kunjungan?");
            // left changes on every pass, so the lambda captures this effectively final copy
            // instead.
            int rows = left;
            waitFor(() -> visits.getAdapter().getItemCount() == rows);
        }
        RecyclerView.Adapter emptied = stores.getAdapter();
        plan.getView().findViewById(R.id.addStore).performClick();
        waitFor(() -> stores.getAdapter() != emptied);
        row(stores, 0).findViewById(R.id.clickProduk).performClick();
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        // Pending work is settled before the backend is asked, so visit-get sees the re-added
        // store.
        AppFlow.settle();
        assertEquals(1, http("GET", "visit-get", token(main), null).getAsJsonArray().size());
        RecyclerView.Adapter single = stores.getAdapter();
        plan.getView().findViewById(R.id.addStore).performClick();
        waitFor(() -> stores.getAdapter() != single);
        // Adding the second store back makes two planned visits again.
        row(stores, 1).findViewById(R.id.clickProduk).performClick();
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> visits.getAdapter().getItemCount() == 2);

        // A long press on the second plan row, Toko Sinar Elektronik, starts the check-in.
        row(visits, 1).performLongClick();
        confirm("Anda Yakin akan check In di Toko Sinar Elektronik?");
        confirm("Berhasil check in di Toko Sinar Elektronik");
        // The new activity is not used further; following it only lets the check-in finish before
        // the supervisor query.
        follow(main, MainActivity.class);

        String spv = AppFlow.token("SPV001");
        // Bayu Pratama's first detail entry shows the planned store under store_name_1 and the
        // resolved address as check_in_location.
        JsonObject bayu = promoter(http("POST", "promoter-attendance", spv, today(), "text/plain; charset=utf-8"), "Bayu Pratama");
        JsonObject detail = bayu.getAsJsonArray("detail").get(0).getAsJsonObject();
        assertEquals("Toko Sinar Elektronik", detail.get("store_name_1").getAsString());
        assertEquals("Alamat tidak ditemukan", detail.get("check_in_location").getAsString());
    }

    // ---------------------------------------------------------------------------------------------
    // The own recap

    @Test
    public void promoterRecapListsHerVisitsOfTheDay() throws Exception {
        String token = AppFlow.token("PRM002");
        // Three attendance posts are made with PRM002's token before login, two of them to
        // attendance/1, and the recap then lists two visits.
        http("POST", "attendance/1", token, attendanceBody(1, 1));
        http("POST", "attendance/2", token, attendanceBody(0, 1));
        http("POST", "attendance/1", token, attendanceBody(2, 1));
        MainActivity main = AppFlow.login("PRM002", "123456", MainActivity.class);
        Hadir hadir = recap(main, Hadir.class);
        RecyclerView rows = hadir.getView().findViewById(R.id.rv_hadir);
        assertEquals(2, count(rows));
        assertEquals("Hypermart Tebet", ((TextView) row(rows, 0).findViewById(R.id.lbltempat)).getText().toString());
        assertEquals("Electronic City Senayan", ((TextView) row(rows, 1).findViewById(R.id.lbltempat)).getText().toString());

        // A pull-to-refresh reloads the same two visits.
        RecyclerView.Adapter before = rows.getAdapter();
        // onRefresh is called directly, as a pull-to-refresh would call it.
        hadir.onRefresh();
        waitFor(() -> rows.getAdapter() != before);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /** The Tidak Hadir tab fetches when its own cache is empty, whatever the Hadir cache holds. */
    @Test
    public void absentTabIgnoresTheAttendanceCache() throws Exception {
        // PRM001 posts to attendance/4 with an empty body, which the Tidak Hadir tab later shows
        // as a Pending row.
        http("POST", "attendance/4", AppFlow.token("PRM001"), "");
        RealmHistoryRepair realm = new RealmHistoryRepair(RuntimeEnvironment.getApplication());
        // A Hadir record is cached before login, so only the Hadir tab has cached data when Tidak
        // Hadir opens.
        realm.addHadir(new OfflineHadir("2024-01-02", "08:00:00", "17:00:00", "Electronic City Senayan"));
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        // The session's current day is written under "today" in TinyDb before the recap opens.
        new TinyDb(main).putInt("today", new SessionHelper(main).getTodayDay());
        RecyclerView rows = recap(main, TidakHadir.class).getView().findViewById(R.id.rv_tidakhadir);
        assertEquals(1, count(rows));
        assertEquals("Pending", ((TextView) row(rows, 0).findViewById(R.id.appketerangan)).getText().toString());
        // A Pending row shows its checkizin view.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.checkizin).getVisibility());
    }

    // ---------------------------------------------------------------------------------------------
    // Monitoring by supervisors

    @Test
    public void supervisorOpensAVisitOnTheMapApprovesSickLeaveAndRejects() throws Exception {
        String putri = AppFlow.token("PRM001");
        // PRM001 posts attendance/1 and attendance/2, and PRM002 posts attendance/3 empty. The
        // supervisor's list then reads Masuk, Pending Sakit and Alpha.
        http("POST", "attendance/1", putri, attendanceBody(1, 1));
        http("POST", "attendance/2", putri, attendanceBody(0, 1));
        http("POST", "attendance/3", AppFlow.token("PRM002"), "");
        MainNonPromotor main = AppFlow.login("SPV001", "123456", MainNonPromotor.class);
        AppFlow.drawer(main, R.id.sideabsent);
        RecyclerView rv = main.getSupportFragmentManager().findFragmentByTag("absensi").getView().findViewById(R.id.rv);
        assertEquals(3, count(rv));
        assertEquals("Masuk", status(rv, 0));
        assertEquals("Pending Sakit", status(rv, 1));
        assertEquals("Alpha", status(rv, 2));
        // The Alpha row has no approve button.
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.approved).getVisibility());

        row(rv, 0).findViewById(R.id.card).performClick();
        DetailAbsen detail = follow(main, DetailAbsen.class);
        assertEquals("Putri Ayuningtyas", ((TextView) detail.findViewById(R.id.nama)).getText().toString());
        // Markers are collected inside the async map callback, and the wait below holds until that
        // callback has run.
        java.util.List<com.google.android.gms.maps.model.Marker> markers = new java.util.ArrayList<>();
        ((com.google.android.gms.maps.SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(map -> markers.addAll(map.getMarkers()));
        waitFor(() -> !markers.isEmpty());
        assertEquals("Checkin", markers.get(0).getTitle());
        // The check-in marker comes first and its latitude must match -6.2 within 1e-9.
        assertEquals(-6.2, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals("Checkout", markers.get(1).getTitle());

        // A Masuk row's button reads Reject.
        assertEquals("Reject", caption(rv, 0));
        // Keeping the current adapter lets the wait detect the list being reloaded after the
        // approval.
        RecyclerView.Adapter before = rv.getAdapter();
        row(rv, 1).findViewById(R.id.approved).performClick();
        confirm("Anda yakin approve Sakit?");
        confirm("Sakit berhasil di-approve");
        waitFor(() -> rv.getAdapter() != before);
        assertEquals("Sakit", status(rv, 1));

        RecyclerView.Adapter approved = rv.getAdapter();
        // A long press on the approval button rejects the attendance rather than approving it.
        row(rv, 0).findViewById(R.id.approved).performLongClick();
        confirm("Anda yakin akan mereject absen Putri Ayuningtyas?");
        confirm("Absen berhasil direject");
        waitFor(() -> rv.getAdapter() != approved);
        assertEquals("Alpha", status(rv, 0));
        // After the reject the row reads Alpha and its button offers Undo.
        assertEquals("Undo", caption(rv, 0));
        // PRM001's own absence recap reports the reject as Alpha too.
        JsonElement recap = http("GET", "check-not-attendance", putri, null);
        assertEquals("Alpha", recap.getAsJsonArray().get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void districtManagerOpensASupervisorsTeam() throws Exception {
        // PRM002 is checked in at store 2 before the manager logs in, so one team member shows
        // Masuk.
        AppFlow.checkIn("PRM002", 2);
        MainNonPromotor main = AppFlow.login("DM001", "123456", MainNonPromotor.class);
        AppFlow.drawer(main, R.id.sideabsent);
        RecyclerView spvs = main.getSupportFragmentManager().findFragmentByTag("absensi").getView().findViewById(R.id.rv);
        // DM001's list holds two supervisors, with Siti Rahmawati first.
        assertEquals(2, count(spvs));
        assertEquals("Siti Rahmawati", ((TextView) row(spvs, 0).findViewById(R.id.nama)).getText().toString());
        row(spvs, 0).performClick();
        ListPromotor team = follow(main, ListPromotor.class);
        RecyclerView rv = team.findViewById(R.id.rv);
        assertEquals(3, count(rv));
        assertEquals("Alpha", status(rv, 0));
        assertEquals("Masuk", status(rv, 1));
        // Managers only look: no approve or reject button.
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.approved).getVisibility());
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    /** A page of the home's pager, once the pager has made it. */
    static <T extends Fragment> T page(FragmentActivity main, Class<T> type) {
        // A one-element array carries the match out of the lambda, which cannot assign a local.
        Object[] found = new Object[1];
        // Polls until the fragment tagged "home" exists and a page of the wanted type has a view.
        waitFor(() -> {
            Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
            if (home == null) return false;
            // The home's child fragments and their own children are searched, because the wanted
            // page may sit inside another page. Only fragments that already have a view count.
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                // If several fragments match, the last one found wins.
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
                // isInstance is already false for null, so only the nested search needs an
                // explicit null check.
                if (f != null && f.getView() != null) {
                    for (Fragment g : f.getChildFragmentManager().getFragments()) {
                        if (type.isInstance(g) && g.getView() != null) found[0] = g;
                    }
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The home's recap tab. */
    private static <T extends Fragment> T recap(FragmentActivity main, Class<T> type) {
        // Waits for the attendance page first, so the home's pager exists before its tab is
        // switched.
        page(main, Absensi.class);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        ((android.support.v4.view.ViewPager) home.getView().findViewById(R.id.viewpager)).setCurrentItem(2);
        // After switching to tab index 2, waits for the requested page in that tab.
        return page(main, type);
    }

    /** The last dialog of this type that was shown. */
    static <T extends Dialog> T shown(Class<T> type) {
        T last = null;
        // Walks every shown dialog, keeping the last of the type, so the most recent one is
        // returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) last = type.cast(d);
        }
        // Fails with the type's name when no such dialog was shown.
        assertNotNull("no " + type.getSimpleName() + " shown", last);
        return last;
    }

    static String status(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.status_absen)).getText().toString();
    }

    /** The text on a row's approval button. */
    static String caption(RecyclerView rv, int position) {
        // The approval button is a ViewGroup whose first child is the caption TextView.
        return ((TextView) ((ViewGroup) row(rv, position).findViewById(R.id.approved)).getChildAt(0)).getText().toString();
    }

    static int count(RecyclerView rv) {
        // Waits for a non-empty adapter, so this never returns 0; an empty list keeps the wait
        // going.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv.getAdapter().getItemCount();
    }

    static String token(Activity activity) {
        // Reads the token the app keeps in TinyDb under "token".
        return new TinyDb(activity).getString("token");
    }

    static String today() {
        // The date is formatted as MM/dd/yyyy with Locale.US, the form that promoter-attendance
        // receives as its body.
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
    }

    static JsonObject promoter(JsonElement list, String name) {
        // Linear search by the "name" field; the first match is returned.
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        // A missing person fails the test instead of returning null.
        throw new AssertionError(name + " not listed");
    }
}
