/*
 * Robolectric tests for the notification screen, with AppFlow.backend() run before each test. The
 * one test logs in as a promoter and waits for the unread badge. It opens the list from the
 * drawer, pages through it with scrollThrough and opens one item in DetailNotification. It then
 * polls the server until that item is marked read, and checks the badge and the list order after
 * the main screen restarts. The list helper waits for the first page before scrollThrough runs,
 * because scrollThrough stops as soon as the item count holds steady.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.follow;
import static com.sytelio.rephillips.AppFlow.waitFor;
import static com.sytelio.rephillips.HomeJobs.find;
import static com.sytelio.rephillips.HomeJobs.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.sytelio.rephillips.adapter.AdapterNotifikasi;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.model.ModelNews;
import com.sytelio.rephillips.view.activity.DetailNotification;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.fragment.Notification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification list, reading one item, and the unread count. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * Runs AppFlow.backend() before each test; unlike OfflineTest, the returned object is not
     * kept.
     */
    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    /** Scrolls the list to its end until no further page comes, and returns the subjects shown. */
    private static List<String> scrollThrough(RecyclerView rv) {
        // -1 can never equal an item count, so the loop below always runs at least once.
        int count = -1;
        // Ends when scrolling to the last row and idling leaves the count unchanged, meaning no
        // further page was appended; for example counts 5, then 8, then 8 end after three passes.
        while (rv.getAdapter().getItemCount() != count) {
            count = rv.getAdapter().getItemCount();
            // Bringing the last row into view is what lets the next page load before idle() runs
            // the posted work.
            rv.scrollToPosition(count - 1);
            idle();
        }
        List<String> subjects = new ArrayList<>();
        // Reads the adapter's own items rather than bound views, so rows scrolled off screen are
        // still counted.
        for (ModelNews n : ((AdapterNotifikasi) rv.getAdapter()).getItems()) {
            subjects.add(n.getSubject());
        }
        return subjects;
    }

    private static RecyclerView list(MainActivity main) {
        // The fragment's view is only available once the drawer has shown Notification.
        RecyclerView rv = find(main, Notification.class).getView().findViewById(R.id.rv);
        // Waits for the first page so that scrollThrough starts from a non-zero count.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    @Test
    public void readingANotificationShowsItMarksItReadAndLowersTheCount() throws Exception {
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        TextView badge = main.findViewById(R.id.angka);
        // PRM001 starts with eight unread items; the badge fills in asynchronously, so it is
        // polled.
        waitFor(() -> badge.getText().toString().equals("8"));

        AppFlow.drawer(main, R.id.notification);
        RecyclerView rv = list(main);
        // All eight once each, although the list shows them a page of five at a time.
        assertEquals(Arrays.asList("Promo Akhir Tahun", "Jadwal Training Produk", "Laporan SOH Mingguan",
                "Display Natal", "Target Januari", "Libur Tahun Baru", "Produk Baru Air Fryer", "Audit POSM"),
                scrollThrough(rv));

        // Position 5 is the sixth subject, Libur Tahun Baru; it needs a bound view holder before
        // it can be clicked, hence the scroll and idle.
        rv.scrollToPosition(5);
        idle();
        rv.findViewHolderForAdapterPosition(5).itemView.performClick();
        DetailNotification detail = follow(main, DetailNotification.class);
        assertEquals("Libur Tahun Baru", ((TextView) detail.findViewById(R.id.subjek)).getText().toString());
        assertEquals("HRD", ((TextView) detail.findViewById(R.id.dari)).getText().toString());
        assertEquals("2025-01-06", ((TextView) detail.findViewById(R.id.tanggal)).getText().toString());
        assertEquals("Toko tutup pada 1 Januari. Ajukan day off lewat menu Absensi.",
                ((TextView) detail.findViewById(R.id.deskripsi)).getText().toString().trim());

        // The token saved at login lets the test query the server directly as the same user.
        String token = new TinyDb(main).getString("token");
        // Polls because the read mark reaches the server after the detail screen opens.
        waitFor(() -> {
            try {
                for (JsonElement n : AppFlow.http("GET", "news", token, null).getAsJsonArray()) {
                    // Id 6 is taken to be the item opened above.
                    if (n.getAsJsonObject().get("id").getAsInt() == 6) {
                        return n.getAsJsonObject().get("hasRead").getAsInt() == 1;
                    }
                }
                // An id missing from the reply counts as not yet read, so waitFor keeps polling.
                return false;
            } catch (Exception e) {
                // Wraps the checked exception so that an HTTP failure fails the test instead of
                // being swallowed.
                throw new AssertionError(e);
            }
        });

        // Back on the main screen: the count drops and the read item moves behind the unread ones.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(main);
        // Restarting the main screen re-reads the count: eight minus the one item read.
        waitFor(() -> badge.getText().toString().equals("7"));
        AppFlow.drawer(main, R.id.notification);
        List<String> again = scrollThrough(list(main));
        assertEquals(8, again.size());
        // The read item now sorts last, at index 7 of 8.
        assertEquals("Libur Tahun Baru", again.get(7));
    }
}
