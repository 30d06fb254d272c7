/*
 * Drives the app through Robolectric against a fresh local backend and checks the achievement
 * percentages, money figures and row layouts that each role sees. Each test first posts sales over
 * the API with sale(), then logs in through the normal start screens and opens the sales-target
 * drawer item or a home page. The helpers fragment and shown find a page nested at any depth of
 * the fragment tree. row lays out a list so its children exist. The expected numbers in the
 * trailing comments are the ratios of posted sales to seeded targets, rounded to two decimals.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.text;
import static com.sytelio.rephillips.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.sytelio.rephillips.view.activity.DetailAchievement;
import com.sytelio.rephillips.view.activity.ListPromotorAchievement;
import com.sytelio.rephillips.view.activity.LoginActivity;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;
import com.sytelio.rephillips.view.fragment.PromoterAchievementIn;
import com.sytelio.rephillips.view.fragment.PromoterAchievementOut;
import com.sytelio.rephillips.view.fragment.SupervisorAchievementIn;
import com.sytelio.rephillips.view.fragment.home.Sellin;
import com.sytelio.rephillips.view.fragment.DetailTargetIn;
import com.sytelio.rephillips.view.fragment.DetailTargetOut;
import com.sytelio.rephillips.view.fragment.SalesTargetIn;
import com.sytelio.rephillips.view.fragment.SalesTargetOut;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Achievement screens, with figures the backend computes from sales posted here. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    /**
     * Runs before every test, so each test starts from the seed data alone and sales posted in one
     * test never show up in another.
     */
    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    /** Posts the app's sales/{mode} body for a user, logged in over the API as the app does. */
    private static void sale(String nik, int mode, int store, int... productQty) throws Exception {
        // productQty is read as pairs of product id and quantity; an odd count throws when it
        // reads i + 1. For example, 1, 2, 4, 2 builds
        // {"product_id":1,"quantity":2},{"product_id":4,"quantity":2}.
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < productQty.length; i += 2) {
            data.append(i == 0 ? "" : ",").append("{\"product_id\":").append(productQty[i])
                    .append(",\"quantity\":").append(productQty[i + 1]).append("}");
        }
        // The token comes from a separate API login, so these sales exist on the backend before
        // the app's own login fetches anything.
        JsonElement reply = AppFlow.http("POST", "sales/" + mode, AppFlow.token(nik),
                "{\"store_id\":" + store + ",\"irisan\":0,\"data\":[" + data + "]}");
        assertTrue(reply.toString(), reply.toString().contains("\"status\":true"));
    }

    /** The first fragment of the class anywhere below the manager. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Depth-first: each fragment is checked itself before its children, so a match in an outer
        // manager wins over one nested deeper.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            // Only fragments that have a view are searched for children, so a page that was never
            // created is skipped rather than looked into.
            T inner = f.getView() == null ? null : fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Polls the main looper until the fragment appears, then looks it up again because the lambda
     * cannot hand back its result.
     */
    private static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        FragmentManager fm = a.getSupportFragmentManager();
        waitFor(() -> fragment(fm, type) != null);
        return fragment(fm, type);
    }

    private static String digits(View root, int id) {
        // Strips every non-digit, so the check does not depend on grouping or decimal separators.
        return text(root, id).replaceAll("\\D", "");
    }

    /** The row view at the position, once the list has that many rows (laid out here). */
    private static View row(View root, int position) {
        RecyclerView rv = root.findViewById(R.id.rv);
        // Waits for the adapter to hold at least position + 1 rows before forcing a layout.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // Child index equals adapter position only while the list is unscrolled and rows 0 to
        // position fit within 4000 pixels.
        return rv.getChildAt(position);
    }

    @Test
    public void promoterSeesOwnSellInAndSellOutPerStoreAndPerWeek() throws Exception {
        // 2 x 650.000 + 2 x 350.000 = 2.000.000 of sell in; the drawer shows 2.000.000 /
        // 32.000.000 = 6.25 %.
        sale("PRM001", 1, 1, 1, 2, 4, 2);   // 2 x Blender 650.000 (DA, focus), 2 x Shaver 350.000 (PC, focus)
        sale("PRM001", 2, 1, 3, 1);         // 1 x Rice Cooker 900.000 (DA)
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        // The drawer's figure lives in the activity's window, not in a fragment, so it is read
        // from the decor view.
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.ach).equals("6.25 %"));   // drawer: 2.000.000 of 32.000.000
        AppFlow.drawer(main, R.id.sidesalestarget);

        View in = row(shown(main, SalesTargetIn.class).getView(), 0);
        assertEquals("Electronic City Senayan", text(in, R.id.store_name));
        assertEquals("6.5 %", text(in, R.id.achievment_da));       // 1.300.000 of 20.000.000
        assertEquals("8.75 %", text(in, R.id.achievment_pc));      // 700.000 of 8.000.000
        assertEquals("0 %", text(in, R.id.achievment_mcc));
        assertEquals("21.67 %", text(in, R.id.achievmentpfda));    // 1.300.000 of 6.000.000
        View out = row(shown(main, SalesTargetOut.class).getView(), 0);
        assertEquals("6 %", text(out, R.id.achievment_da));        // 900.000 of 15.000.000

        View weeks = shown(main, DetailTargetIn.class).getView();
        // Days are bucketed by seven and capped at five. Day 15 gives 14 / 7 + 1 = 3, and days 29
        // to 31 give 5.
        int week = Math.min(5, (LocalDate.now().getDayOfMonth() - 1) / 7 + 1);
        int[] actualIds = {R.id.actualw1, R.id.actualw2, R.id.actualw3, R.id.actualw4, R.id.actualw5};
        // Separators follow the host's currency format; the digits are the figure.
        waitFor(() -> digits(weeks, actualIds[week - 1]).equals("200000000"));
        // Checks a week other than the current one: week 2 when today falls in week 1, otherwise
        // week 1.
        assertEquals("000", digits(weeks, actualIds[week == 1 ? 1 : 0]));
        View weeksOut = shown(main, DetailTargetOut.class).getView();
        waitFor(() -> digits(weeksOut, actualIds[week - 1]).equals("90000000"));
    }

    @Test
    public void supervisorSeesEachPromotersAchievementAndOpensItsStores() throws Exception {
        sale("PRM001", 1, 1, 1, 2, 4, 2);   // 2.000.000 of 32.000.000
        sale("PRM002", 1, 2, 2, 2);         // 2 x Blender 450.000 = 900.000 of 21.000.000
        sale("PRM001", 2, 1, 3, 1);         // sell out: 900.000 of 24.000.000
        MainNonPromotor main = AppFlow.login("SPV001", "123456", MainNonPromotor.class);
        // The team's sell in, 2.000.000 + 900.000 = 2.900.000, against 32.000.000 + 21.000.000
        // gives 5.47 %.
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.ach).equals("5.47 %"));   // drawer: team 2.900.000 of 53.000.000
        AppFlow.drawer(main, R.id.sidesalestarget);
        // 900.000 / 24.000.000 = 3.75 %.
        assertEquals("3.75 %", text(row(shown(main, PromoterAchievementOut.class).getView(), 0), R.id.achievement));

        View list = shown(main, PromoterAchievementIn.class).getView();
        View first = row(list, 0);
        assertEquals("Putri Ayuningtyas", text(first, R.id.nama));
        assertEquals("6.25 %", text(first, R.id.achievement));
        // 900.000 / 21.000.000 = 4.2857, shown rounded to 4.29 %.
        assertEquals("4.29 %", text(row(list, 1), R.id.achievement));
        // Bayu (Salesman) reports to SPV001 too, but has no target: he is left out.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());

        first.performClick();
        // The tap only records an intent; follow checks its class and builds the activity.
        DetailAchievement detail = AppFlow.follow(main, DetailAchievement.class);
        assertEquals("Sell In", detail.getTitle().toString());
        assertEquals("6.25 %", text(detail.findViewById(android.R.id.content), R.id.achievement));
        View store = row(detail.findViewById(android.R.id.content), 0);
        assertEquals("STR-0001", text(store, R.id.storeid));
        assertEquals("8.75 %", text(store, R.id.achievment_pc));
    }

    @Test
    public void districtManagerSeesSupervisorsThenTheirPromoters() throws Exception {
        sale("PRM001", 1, 1, 1, 2, 4, 2);   // SPV001's team: 2.000.000 of 53.000.000
        sale("PRM003", 1, 4, 5, 5);         // SPV002's team: 5 x Hair Dryer 400.000 of 20.000.000
        MainNonPromotor main = AppFlow.login("DM001", "123456", MainNonPromotor.class);
        AppFlow.drawer(main, R.id.sidesalestarget);

        View list = shown(main, SupervisorAchievementIn.class).getView();
        View spv = row(list, 0);
        assertEquals("Siti Rahmawati", text(spv, R.id.nama));
        assertEquals("Jabodetabek", text(spv, R.id.region));
        // 2.000.000 / 53.000.000 = 3.7736, shown as 3.77 %.
        assertEquals("3.77 %", text(spv, R.id.achievement));
        // 5 x 400.000 = 2.000.000 of 20.000.000 is 10 %.
        assertEquals("10 %", text(row(list, 1), R.id.achievement));

        spv.performClick();
        ListPromotorAchievement promoters = AppFlow.follow(main, ListPromotorAchievement.class);
        View content = promoters.findViewById(android.R.id.content);
        assertEquals("6.25 %", text(row(content, 0), R.id.achievement));
        // The second promoter of this supervisor has no sales here, so the row reads 0 %.
        assertEquals("0 %", text(row(content, 1), R.id.achievement));
        row(content, 0).performClick();
        DetailAchievement detail = AppFlow.follow(promoters, DetailAchievement.class);
        assertEquals("6.5 %", text(row(detail.findViewById(android.R.id.content), 0), R.id.achievment_da));
    }

    @Test
    public void regionalExecutiveHomeShowsNationalFigures() throws Exception {
        sale("PRM001", 1, 1, 1, 2, 4, 2);   // 2.000.000
        sale("PRM003", 1, 4, 5, 5);         // 2.000.000; all sell-in targets: 73.000.000
        MainNonPromotor main = AppFlow.login("REM001", "123456", MainNonPromotor.class);

        View home = shown(main, Sellin.class).getView();
        // 4.000.000 / 73.000.000 = 5.479, shown as 5.48 %. The waitFor covers the home page's load
        // finishing after the fragment exists.
        waitFor(() -> text(home, R.id.achievment).equals("5.48 %"));
        // 73.000.000 and 4.000.000 with two decimal digits.
        assertEquals("7300000000", digits(home, R.id.target));
        assertEquals("400000000", digits(home, R.id.actual));
        PieDataSet pie = ((PieChart) home.findViewById(R.id.PieChart)).getData().getDataSet();
        assertEquals(5.48f, pie.getEntryForIndex(0).getY(), 0.01f);
        // The second slice is the remainder, 100 - 5.48 = 94.52.
        assertEquals(94.52f, pie.getEntryForIndex(1).getY(), 0.01f);
    }

    @Test
    public void storeRowsShowOnlyTheGroupsWithATarget() throws Exception {
        sale("PRM002", 1, 2, 2, 2);         // 900.000 at Hypermart Tebet; PRM002 has DA targets only
        MainActivity main = AppFlow.login("PRM002", "123456", MainActivity.class);
        AppFlow.drawer(main, R.id.sidesalestarget);

        View list = shown(main, SalesTargetIn.class).getView();
        // Hypermart Tebet is row 1, and row 0 is the promoter's other store with no sales.
        View tebet = row(list, 1);
        assertEquals("Hypermart Tebet", text(tebet, R.id.store_name));
        assertEquals("10 %", text(tebet, R.id.achievment_da));    // 900.000 of 9.000.000
        assertEquals(View.VISIBLE, tebet.findViewById(R.id.placeda).getVisibility());
        // With DA targets only, the PC and MCC blocks of a row are hidden, not shown as 0 %.
        assertEquals(View.GONE, tebet.findViewById(R.id.placepc).getVisibility());
        assertEquals(View.GONE, tebet.findViewById(R.id.placemcc).getVisibility());
        assertEquals("0 %", text(row(list, 0), R.id.achievment_da));
        // The empty-state view stays hidden because the list has rows.
        assertEquals(View.GONE, list.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void anExpiredTokenSendsTheManagerBackToLogin() throws Exception {
        MainNonPromotor main = AppFlow.login("DM001", "123456", MainNonPromotor.class);
        AppFlow.drawer(main, R.id.sidesalestarget);
        // The first list loads before the token is dropped, so only the next screen's request
        // meets the refusal.
        View spv = row(shown(main, SupervisorAchievementIn.class).getView(), 0);
        AppFlow.http("POST", "logout/3", null, "");   // the token is no longer valid

        spv.performClick();
        ListPromotorAchievement promoters = AppFlow.follow(main, ListPromotorAchievement.class);
        // Only an error-type SweetAlertDialog counts, so a progress or success dialog shown
        // earlier does not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.ERROR_TYPE);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Token Expired", ((TextView) error.findViewById(R.id.content_text)).getText().toString());
        // Confirming the error is what starts LoginActivity and finishes the current screen, as
        // the next two lines check.
        error.findViewById(R.id.confirm_button).performClick();
        AppFlow.follow(promoters, LoginActivity.class);
        assertTrue(promoters.isFinishing());
    }
}
