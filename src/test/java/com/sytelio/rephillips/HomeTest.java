/*
 * Drives the home screen of each role end to end under Robolectric, against the backend that
 * AppFlow.backend() prepares before every test. Sales are posted over HTTP with a user's token
 * before that user logs in, so the home figures include them. Each test logs in, finds fragments
 * with HomeJobs.find (which idles the main looper and searches nested child fragments), and polls
 * with waitFor until the asynchronously filled texts appear. It then checks the drawer header, the
 * tab figures (amounts compared by digits only), the chart values, and the toolbar title after
 * switching the ViewPager page.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.waitFor;
import static com.sytelio.rephillips.HomeJobs.digits;
import static com.sytelio.rephillips.HomeJobs.find;
import static com.sytelio.rephillips.HomeJobs.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;
import com.sytelio.rephillips.view.fragment.Absensi;
import com.sytelio.rephillips.view.fragment.Rekap;
import com.sytelio.rephillips.view.fragment.RekapSPV;
import com.sytelio.rephillips.view.fragment.Salesman;
import com.sytelio.rephillips.view.fragment.home.CallSalesman;
import com.sytelio.rephillips.view.fragment.home.Sellin;
import com.sytelio.rephillips.view.fragment.home.SellinSalesman;
import com.sytelio.rephillips.view.fragment.home.Sellout;
import com.sytelio.rephillips.view.fragment.main.Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home of each role (tabs with target figures and charts), drawer header, unread badge, fan page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test; the sales, check-ins and logins below all go to the backend it
        // prepares.
        AppFlow.backend();
    }

    /** Sales posted by a user before the app starts, as the sales screens post them. */
    private static void sale(String nik, int mode, int store, int product, int quantity) throws Exception {
        // The mode goes into the path and one product line into the body. For example,
        // sale("PRM001", 1, 1, 1, 2) posts {"store_id":1,"data":[{"product_id":1,"quantity":2}]}
        // to sales/1. The tests use mode 1 for sell in and mode 2 for sell out.
        AppFlow.http("POST", "sales/" + mode, AppFlow.token(nik),
                "{\"store_id\":" + store + ",\"data\":[{\"product_id\":" + product + ",\"quantity\":" + quantity + "}]}");
    }

    /**
     * The drawer header views are read through the activity itself, not through any fragment.
     */
    private static String drawer(android.app.Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void promoterHomeShowsOwnSellThruAndSellOutFiguresAfterDownload() throws Exception {
        sale("PRM001", 1, 1, 1, 2);   // 2 x Rp 650.000 sell in
        sale("PRM001", 2, 1, 3, 1);   // 1 x Rp 900.000 sell out
        // The sales are posted before login, so the figures loaded after login already include
        // them.
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        // Fails with an AssertionError from find unless the promoter's landing screen holds an
        // Absensi fragment.
        find(main, Absensi.class);
        // The header is filled after login, so the test waits for both the percent sign and the
        // name before reading any header text.
        waitFor(() -> drawer(main, R.id.ach).endsWith("%") && !drawer(main, R.id.name).isEmpty());
        assertEquals("Putri Ayuningtyas", drawer(main, R.id.name));
        assertEquals("putri.ayu@example.com", drawer(main, R.id.email));
        assertEquals("8", drawer(main, R.id.angka));
        // Same ratio as the Sell In tab below: 130000000 / 3200000000 = 4.0625 %, shown rounded to
        // two places.
        assertEquals("4.06 %", drawer(main, R.id.ach));

        // A promoter downloads the figures with "unduh".
        Sellin sellin = find(main, Sellin.class);
        // For a promoter the figures are not loaded until this button is clicked, so the target
        // text stays empty until the download answers.
        assertEquals(View.VISIBLE, sellin.getView().findViewById(R.id.unduh).getVisibility());
        sellin.getView().findViewById(R.id.unduh).performClick();
        waitFor(() -> !text(sellin, R.id.target).isEmpty());
        assertEquals("3200000000", digits(text(sellin, R.id.target)));
        assertEquals("130000000", digits(text(sellin, R.id.actual)));
        assertEquals("4.06 %", text(sellin, R.id.achievment));
        // The first pie slice holds the unrounded achievement, 4.0625, where the text shows 4.06
        // %.
        PieEntry actual = ((PieChart) sellin.getView().findViewById(R.id.PieChart)).getData().getDataSet().getEntryForIndex(0);
        assertEquals(4.0625f, actual.getValue(), 0.001f);

        // Home reopened from the drawer: the Sell Out tab still offers its own download.
        AppFlow.drawer(main, R.id.sidehome);
        // Fragments are looked up again after the drawer navigation rather than reusing the
        // earlier sellin reference.
        Main home = find(main, Main.class);
        Sellout sellout = find(main, Sellout.class);
        assertEquals(View.VISIBLE, sellout.getView().findViewById(R.id.unduh).getVisibility());
        sellout.getView().findViewById(R.id.unduh).performClick();
        waitFor(() -> !text(sellout, R.id.target).isEmpty());
        assertEquals("2400000000", digits(text(sellout, R.id.target)));
        assertEquals("90000000", digits(text(sellout, R.id.actual)));
        // 90000000 / 2400000000 = 0.0375, which is 3.75 %.
        assertEquals("3.75 %", text(sellout, R.id.achievment));

        ((ViewPager) home.getView().findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page index 2 of a promoter's home holds Rekap, and selecting it also changes the
        // activity title.
        find(main, Rekap.class);
        assertEquals("Rekap Absensi", main.title.getText().toString());
    }

    @Test
    public void districtManagerHomeLoadsTheTeamFiguresByItself() throws Exception {
        sale("PRM001", 1, 1, 1, 2);
        MainNonPromotor main = AppFlow.login("DM001", "123456", MainNonPromotor.class);
        Main home = find(main, Main.class);
        Sellin sellin = find(main, Sellin.class);
        // There is no unduh click here: a district manager's figures are filled on their own after
        // login.
        waitFor(() -> !text(sellin, R.id.target).isEmpty());
        assertEquals("7300000000", digits(text(sellin, R.id.target)));
        assertEquals("130000000", digits(text(sellin, R.id.actual)));
        // The team total includes PRM001's sale: 130000000 / 7300000000 ≈ 1.78 %.
        assertEquals("1.78 %", text(sellin, R.id.achievment));
        // No achievement figure is loaded for a DM's drawer header.
        assertEquals("-", drawer(main, R.id.ach));

        ((ViewPager) home.getView().findViewById(R.id.viewpager)).setCurrentItem(2);
        // The same page index 2 holds RekapSPV for a non-promoter, instead of Rekap.
        find(main, RekapSPV.class);
        assertEquals("Rekap Absensi", main.title.getText().toString());
    }

    @Test
    public void salesmanHomeShowsSellThruAgainstTheSalesmanTarget() throws Exception {
        // The check-in at store 2 is the single store visit that the Call tab later counts as 1.0.
        AppFlow.checkIn("SLS001", 2);
        sale("SLS001", 1, 2, 1, 10);
        MainActivity main = AppFlow.login("SLS001", "123456", MainActivity.class);
        SellinSalesman sellin = find(main, SellinSalesman.class);
        waitFor(() -> drawer(main, R.id.ach).endsWith("%"));
        // 650000000 / 5000000000 = 13 %, shown here without decimals. The amount comes from 10
        // units sold.
        assertEquals("13 %", drawer(main, R.id.ach));
        sellin.getView().findViewById(R.id.unduh).performClick();
        waitFor(() -> !text(sellin, R.id.target).isEmpty());
        assertEquals("5000000000", digits(text(sellin, R.id.target)));
        assertEquals("650000000", digits(text(sellin, R.id.actual)));
        assertEquals("13 %", text(sellin, R.id.achievment));
        // The Call tab, also after Home is reopened, has its own download; it counts the store
        // visits against the salesman's call target.
        AppFlow.drawer(main, R.id.sidehome);
        Salesman home = find(main, Salesman.class);
        CallSalesman call = find(main, CallSalesman.class);
        assertEquals(View.VISIBLE, call.getView().findViewById(R.id.unduh).getVisibility());
        call.getView().findViewById(R.id.unduh).performClick();
        waitFor(() -> !text(call, R.id.actual).isEmpty());
        // Call figures are plain numbers, not currency, so they are compared as shown.
        assertEquals("60.0", text(call, R.id.target));
        assertEquals("1.0", text(call, R.id.actual));

        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        // The test goes to page 1 and then back to page 0, to check that returning to the first
        // page sets its title again.
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        assertEquals("Sales Target", main.title.getText().toString());
    }

    @Test
    public void supervisorSeesTeamAchievementAndTheFanPageLinks() throws Exception {
        sale("PRM001", 1, 1, 1, 2);
        MainNonPromotor main = AppFlow.login("SPV001", "123456", MainNonPromotor.class);
        // Fails unless a supervisor's home is built from the Salesman fragment.
        find(main, Salesman.class);
        waitFor(() -> drawer(main, R.id.ach).endsWith("%"));
        assertEquals("2.45 %", drawer(main, R.id.ach));

        AppFlow.drawer(main, R.id.marketingsalespage);
        // The drawer item opens a dialog whose list is loaded asynchronously; the list is taken
        // from the latest dialog.
        RecyclerView links = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        waitFor(() -> links.getChildCount() == 2);
        // The second row is the Instagram link; clicking it must start a browser view intent,
        // which the shadow records without launching anything.
        links.getChildAt(1).performClick();
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(Uri.parse("https://www.instagram.com/philipsindonesia"), browse.getData());
    }
}
