/*
 * Robolectric tests for master-data sync, the offline switch and transactions kept in the local
 * store through RealmHistoryRepair. setUp starts the backend and empties the store, and clearStore
 * runs again after each test. Entries are made while offline through pick and saveThroughLastStep.
 * The tests then check that the entries are absent from the server through AppFlow.get, list them
 * in OfflineMode and upload them from there. Each click overload and pick idles the main looper
 * after acting, so dialogs and lists are ready for the next step; latest assumes that the newest
 * dialog is a SweetAlertDialog.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.drawer;
import static com.sytelio.rephillips.AppFlow.follow;
import static com.sytelio.rephillips.AppFlow.get;
import static com.sytelio.rephillips.AppFlow.row;
import static com.sytelio.rephillips.AppFlow.text;
import static com.sytelio.rephillips.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytelio.rephillips.dbhelper.DataProduct;
import com.sytelio.rephillips.dbhelper.OfflineTransaction;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.view.activity.LastStepSubmit;
import com.sytelio.rephillips.view.activity.LoginActivity;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;
import com.sytelio.rephillips.view.activity.OfflineMode;
import com.sytelio.rephillips.view.activity.Syncrhonisasi;

import java.time.LocalDate;
import java.util.Collections;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.realm.RealmList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Master-data sync, the offline switch, transactions saved locally and uploaded later. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    /**
     * Kept so that a test can stop the server to force an upload to fail.
     */
    private Backend backend;
    /**
     * Read and cleared directly, without the screens, to check what the app saved.
     */
    private RealmHistoryRepair store;

    @Before
    public void setUp() throws Exception {
        backend = AppFlow.backend();
        store = new RealmHistoryRepair(RuntimeEnvironment.getApplication());
        // Emptying first means each test starts from an empty store, whatever ran before it.
        clearStore();
    }

    /** The Realm stand-in outlives the test: leave it empty for the next one. */
    @After
    public void clearStore() {
        store.deleteAll();
        store.deleteSellin();
        store.deleteStock();
    }

    @Test
    public void syncFillsTheLocalStoreAndShowsItsCounts() throws Exception {
        MainActivity main = AppFlow.login("SLS001", "123456", MainActivity.class);
        // The main screen fetches the groups once by itself; drop them so that the sync must.
        waitFor(() -> store.showGroup().size() == 3);
        store.deleteGroup();
        drawer(main, R.id.sidesync);
        Syncrhonisasi sync = follow(main, Syncrhonisasi.class);

        click(sync, R.id.syncstore);
        TextView stores = sync.findViewById(R.id.itemstore);
        // SLS001 is given two stores; the label changes only when the request completes, so it is
        // polled.
        waitFor(() -> stores.getText().toString().equals("Jumlah : 2 Toko"));
        assertEquals("Hypermart Tebet", store.showStore().get(0).getStore_name_1());
        // Confirming the success alert restarts the sync screen, and follow picks up the new
        // instance.
        click(latest(), SweetAlertDialog.BUTTON_CONFIRM);
        sync = follow(sync, Syncrhonisasi.class);

        click(sync, R.id.syncgroup);
        TextView groups = sync.findViewById(R.id.itemgroup);
        waitFor(() -> groups.getText().toString().equals("Jumlah Group: 3 Item"));

        click(sync, R.id.syncproduct);
        // Product sync has no count label to wait for, so its success alert text is matched
        // exactly as the app shows it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "Synchromisasi produk berhasil!".equals(latest().getContentText()));
        click(latest(), SweetAlertDialog.BUTTON_CONFIRM);
        Syncrhonisasi again = follow(sync, Syncrhonisasi.class);

        // The restarted screen reads everything back from the local store.
        assertEquals("Jumlah : 2 Toko", ((TextView) again.findViewById(R.id.itemstore)).getText().toString());
        // The last-sync label shows today as dd/MM/yyyy.
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()),
                ((TextView) again.findViewById(R.id.time)).getText().toString());
        RecyclerView rv = again.findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        // The server's product list for group 1, fetched as SLS001, gives the expected product
        // count.
        JsonArray catalogue = get("SLS001", "product/1").getAsJsonArray();
        View first = row(rv, 0);
        assertEquals("Domestic Appliances", ((TextView) first.findViewById(R.id.label1)).getText().toString());
        // Row 0, Domestic Appliances, must match that count both on screen and in the local store.
        assertEquals(catalogue.size() + " Produk", ((TextView) first.findViewById(R.id.itemgroup)).getText().toString());
        assertEquals(catalogue.size(), store.showProduct("Domestic Appliances").size());
    }

    @Test
    public void sellInSavedWhileOfflineIsListedThenUploadedWithItsDate() throws Exception {
        // The check-in supplies the store the entry is booked to, Hypermart Tebet.
        MainActivity main = checkedInSalesman();
        Switch offline = main.findViewById(R.id.offlinemode);
        assertEquals(View.VISIBLE, offline.getVisibility());
        // Turning the switch on shows an alert and stores offline=true in TinyDb.
        offline.setChecked(true);
        assertEquals("Mode Offline di aktifkan!", latest().getContentText());
        assertTrue(new TinyDb(main).getBoolean("offline"));

        drawer(main, R.id.sidesellout);
        // The sidesellout drawer item opens the fragment tagged sellout, which is used here for
        // sell-in.
        Fragment sellin = main.getSupportFragmentManager().findFragmentByTag("sellout");
        // A quantity left empty is refused: the dialog stays open and nothing is chosen.
        pick(sellin, 0, "");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Product 0 gets 3 and product 1 gets 2; the counter angka then shows 2 chosen lines.
        pick(sellin, 0, "3");
        pick(sellin, 1, "2");
        assertEquals("2", ((TextView) sellin.getView().findViewById(R.id.angka)).getText().toString());
        click(sellin.getView(), R.id.submit);
        saveThroughLastStep(main);

        // Nothing reached the server while offline: sales/1 is still empty and one entry waits in
        // the store.
        assertEquals(0, get("SLS001", "sales/1").getAsJsonArray().size());
        assertEquals(1, store.showSellin().size());

        // A freshly built MainActivity acts as reopening the app; the saved entry must still be
        // listed.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, R.id.sideoff);
        OfflineMode offlineMode = follow(main, OfflineMode.class);
        // Tab 0 of the pager is the sell-in list.
        RecyclerView rv = listOf(offlineMode, 0);
        assertEquals(1, rv.getAdapter().getItemCount());
        View entry = row(rv, 0);
        LocalDate today = LocalDate.now();
        assertEquals("Hypermart Tebet", text(entry, R.id.store));
        // The list date is day-month-year without zero padding, e.g. day 5 of month 1 gives
        // 5-1-YEAR.
        assertEquals(today.getDayOfMonth() + "-" + today.getMonthValue() + "-" + today.getYear(), text(entry, R.id.tanggal));
        // One line per product as name : quantity, in the order picked.
        assertEquals("Blender 2 Liter : 3\nBlender Daily Collection : 2", text(entry, R.id.product));

        click(entry, R.id.upload);
        click(latest(), SweetAlertDialog.BUTTON_CONFIRM);
        // The upload completes asynchronously, so the Success alert is awaited.
        waitFor(() -> "Success".equals(latest().getTitleText()));
        // A successful upload removes the entry from the local store.
        assertEquals(0, store.showSellin().size());
        JsonArray posted = get("SLS001", "sales/1").getAsJsonArray();
        assertEquals(1, posted.size());
        JsonObject tx = posted.get(0).getAsJsonObject();
        // The uploaded date is the day the entry was saved, in the yyyy-MM-dd form that
        // LocalDate.toString gives.
        assertEquals(today.toString(), tx.get("date").getAsString());
        // Store 2 from the check-in is sent as STR-0002.
        assertEquals("STR-0002", tx.get("store_id").getAsString());
        assertEquals(2, tx.getAsJsonArray("detail").size());
        assertEquals(3, tx.getAsJsonArray("detail").get(0).getAsJsonObject().get("quantity").getAsInt());
        // Dismissing the Success alert leads back to MainActivity.
        click(latest(), SweetAlertDialog.BUTTON_CONFIRM);
        assertEquals(MainActivity.class.getName(),
                shadowOf(offlineMode).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stockSavedWhileOfflineIsUploadedAndLeavesTheList() throws Exception {
        MainActivity main = checkedInSalesman();
        ((Switch) main.findViewById(R.id.offlinemode)).setChecked(true);
        drawer(main, R.id.sidestocks);
        Fragment stocks = main.getSupportFragmentManager().findFragmentByTag("stock");
        pick(stocks, 0, "7");
        // Products 0 and 2 are picked; they appear below as Blender 2 Liter and Rice Cooker 2
        // Liter.
        pick(stocks, 2, "4");
        click(stocks.getView(), R.id.submit);
        saveThroughLastStep(main);
        // Stock entries go to sales/7, which stays empty while offline.
        assertEquals(0, get("SLS001", "sales/7").getAsJsonArray().size());

        drawer(main, R.id.sideoff);
        OfflineMode offlineMode = follow(main, OfflineMode.class);
        RecyclerView sellin = listOf(offlineMode, 0);
        // The sell-in tab may have no adapter at all when nothing is saved, so both cases pass.
        assertTrue(sellin.getAdapter() == null || sellin.getAdapter().getItemCount() == 0);
        // Tab 1 is the stock list.
        RecyclerView rv = listOf(offlineMode, 1);
        View entry = row(rv, 0);
        assertEquals("Blender 2 Liter : 7\nRice Cooker 2 Liter : 4", text(entry, R.id.product));
        click(entry, R.id.upload);
        click(latest(), SweetAlertDialog.BUTTON_CONFIRM);
        waitFor(() -> "Success".equals(latest().getTitleText()));

        // The uploaded stock entry is removed from the local store.
        assertEquals(0, store.showStock().size());
        JsonObject tx = get("SLS001", "sales/7").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(LocalDate.now().toString(), tx.get("date").getAsString());
        assertEquals(2, tx.getAsJsonArray("detail").size());
        // Reopening the screen after its only stock entry was uploaded must show the empty view on
        // the stock page.
        drawer(main, R.id.sideoff);
        OfflineMode reopened = follow(main, OfflineMode.class);
        View stockPage = reopened.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(View.VISIBLE, stockPage.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void uploadCancelledOrFailedKeepsTheEntry() throws Exception {
        MainActivity main = AppFlow.login("SLS001", "123456", MainActivity.class);
        // Two entries with ids 1 and 2 are written straight into the store, bypassing the screens.
        saveEntry(1, 1, 2);
        saveEntry(2, 1, 5);
        drawer(main, R.id.sideoff);
        OfflineMode offlineMode = follow(main, OfflineMode.class);
        RecyclerView rv = listOf(offlineMode, 0);
        assertEquals(2, rv.getAdapter().getItemCount());

        // Cancelling the confirm must send nothing; the idle below runs any posted work before
        // sales/1 is checked.
        click(row(rv, 1), R.id.upload);
        click(latest(), SweetAlertDialog.BUTTON_CANCEL);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, get("SLS001", "sales/1").getAsJsonArray().size());

        // With the server stopped, a confirmed upload ends in the Error alert and both entries
        // stay in the store.
        backend.stop();
        click(row(rv, 1), R.id.upload);
        click(latest(), SweetAlertDialog.BUTTON_CONFIRM);
        waitFor(() -> "Error".equals(latest().getTitleText()));
        assertEquals(2, store.showSellin().size());
    }

    @Test
    public void offlineSwitchAndSyncCardsFollowTheRole() throws Exception {
        MainActivity promoter = AppFlow.login("PRM001", "123456", MainActivity.class);
        // A promoter gets neither the offline switch nor the offline drawer item.
        assertEquals(View.GONE, promoter.findViewById(R.id.offlinemode).getVisibility());
        assertEquals(View.GONE, promoter.findViewById(R.id.sideoff).getVisibility());
        drawer(promoter, R.id.sidesync);
        assertEquals(View.GONE, follow(promoter, Syncrhonisasi.class).findViewById(R.id.syncstore).getVisibility());
        signOut(promoter);

        // PRM003, unlike PRM001, gets the switch and the store sync card.
        MainActivity smd = AppFlow.login("PRM003", "123456", MainActivity.class);
        Switch offline = smd.findViewById(R.id.offlinemode);
        assertEquals(View.VISIBLE, offline.getVisibility());
        // performClick toggles the switch on, which stores the flag that the next start restores.
        offline.performClick();
        // A switch left on is restored with a reminder when the app is opened again.
        smd = follow(follow(Robolectric.buildActivity(InitialActivity.class).setup().get(), LoginActivity.class),
                MainActivity.class);
        // Lets the restored main screen finish starting so that the reminder alert is shown.
        AppFlow.settle();
        offline = smd.findViewById(R.id.offlinemode);
        assertTrue(offline.isChecked());
        assertEquals("Anda saat ini dalam mode Offline!", latest().getContentText());
        // Turning the switch off clears the stored flag.
        offline.setChecked(false);
        assertFalse(new TinyDb(smd).getBoolean("offline"));
        drawer(smd, R.id.sidesync);
        assertEquals(View.VISIBLE, follow(smd, Syncrhonisasi.class).findViewById(R.id.syncstore).getVisibility());
        signOut(smd);

        // A supervisor syncs only the stores of the team.
        MainNonPromotor supervisor = AppFlow.login("SPV001", "123456", MainNonPromotor.class);
        drawer(supervisor, R.id.sidesync);
        Syncrhonisasi sync = follow(supervisor, Syncrhonisasi.class);
        assertEquals(View.GONE, sync.findViewById(R.id.syncgroup).getVisibility());
        assertEquals(View.GONE, sync.findViewById(R.id.syncproduct).getVisibility());
        click(sync, R.id.syncstore);
        // The expected count comes from the server's store-supervisor list for SPV001.
        int team = get("SPV001", "store-supervisor").getAsJsonArray().size();
        TextView stores = sync.findViewById(R.id.itemstore);
        waitFor(() -> stores.getText().toString().equals("Jumlah : " + team + " Toko"));
        assertEquals(team, store.showStore().size());
    }

    // ---------------------------------------------------------------------------------------------

    /** As after an expired session: the next start shows the login form again. */
    private static void signOut(Activity main) {
        new TinyDb(main).putBoolean("isLogin", false);
        // Drains every activity start this session queued, so the next follow sees only the next
        // user's screens; the loop does all its work in its condition.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the old session asked for (permission requests) are not the next user's
        }
    }

    /** SLS001 checked in at Hypermart Tebet (store 2) on the server; the login picks the visit up. */
    private MainActivity checkedInSalesman() throws Exception {
        AppFlow.checkIn("SLS001", 2);
        return AppFlow.login("SLS001", "123456", MainActivity.class);
    }

    /** Opens the category picker, takes the first group, and enters a quantity for one product. */
    private void pick(Fragment fragment, int product, String qty) {
        // Opens the group dialog and waits for its list to load before taking row 0.
        click(fragment.getView(), R.id.chooseproduct);
        Dialog groups = ShadowDialog.getLatestDialog();
        RecyclerView groupList = groups.findViewById(R.id.rv);
        waitFor(() -> groupList.getAdapter() != null && groupList.getAdapter().getItemCount() > 0);
        row(groupList, 0).performClick();
        RecyclerView products = fragment.getView().findViewById(R.id.rv);
        // Waits until the product list reaches the requested index, so product 2 needs at least 3
        // rows.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > product);
        click(row(products, product), R.id.add);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.qty)).setText(qty);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Runs the work the positive button posted before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Submits on LastStepSubmit and confirms; while offline, the app answers with the
     * saved-locally message checked here.
     */
    private void saveThroughLastStep(Activity main) {
        LastStepSubmit last = follow(main, LastStepSubmit.class);
        click(last, R.id.submit);
        click(latest(), SweetAlertDialog.BUTTON_CONFIRM);
        assertEquals("Data berhasil di simpan, cek di menu offline mode, dan upload jika koneksi internet stabil!",
                latest().getContentText());
    }

    private void saveEntry(int id, int product, int qty) {
        RealmList<DataProduct> lines = new RealmList<>();
        // Each entry gets a single Blender 2 Liter line from the given product and quantity.
        lines.add(new DataProduct(product, qty, "Domestic Appliances", "Blender", "Blender 2 Liter"));
        LocalDate d = LocalDate.now();
        // Booked to store 2, Hypermart Tebet, with today's date split into year, month and day.
        store.addOfflineTransaction(Collections.singletonList(new OfflineTransaction(id, 2, d.getYear(),
                d.getMonthValue(), d.getDayOfMonth(), "Hypermart Tebet", 1, lines)));
    }

    private static RecyclerView listOf(OfflineMode offlineMode, int tab) {
        ViewPager pager = offlineMode.findViewById(R.id.viewPager);
        // Switching tabs and idling lets the page fragment create its view; the fragment list
        // index is assumed to match the tab.
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = offlineMode.getSupportFragmentManager().getFragments().get(tab);
        return page.getView().findViewById(R.id.rv);
    }

    /**
     * Each click overload idles the main looper afterwards, so posted work runs before the test
     * reads the screen.
     */
    private static void click(Activity activity, int id) {
        AppFlow.click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(SweetAlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast throws ClassCastException if the newest dialog is of another kind.
     */
    private static SweetAlertDialog latest() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }
}
