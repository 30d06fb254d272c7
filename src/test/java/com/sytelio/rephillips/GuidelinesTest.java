/*
 * Exercises the guideline screens that a logged-in promoter opens from the drawer; setUp does the
 * login, and tab picks a ViewPager page and waits until its list holds the given number of rows.
 * One test views a PDF from the server, checks that a pull then tints the viewed row's card,
 * scrolls a seven-file tab until its later rows load, and downloads one file and opens it. Another
 * holds the download's AsyncTask work until after the activity is recreated, and the last checks
 * that with no network a download shows a message and starts nothing.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.follow;
import static com.sytelio.rephillips.AppFlow.text;
import static com.sytelio.rephillips.AppFlow.waitFor;
import static com.sytelio.rephillips.FeedbackTrainingTest.count;
import static com.sytelio.rephillips.FeedbackTrainingTest.latestSweet;
import static com.sytelio.rephillips.FeedbackTrainingTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.barteksc.pdfviewer.PDFView;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.PDFGuidelines;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The guideline tabs, a PDF viewed from the server, and a PDF downloaded and opened. */
@RunWith(RobolectricTestRunner.class)
public class GuidelinesTest {

    /**
     * The activity setUp logs in; tab and the tests look up fragments and started activities
     * through it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
        main = AppFlow.login("PRM001", "123456", MainActivity.class);
        AppFlow.drawer(main, R.id.productinformation);
    }

    /** The list of tab i (0 POSM, 1 Planogram, 2 Product Knowledge) once it has loaded. */
    private RecyclerView tab(int i, int rows) {
        ViewPager pager = main.getSupportFragmentManager().findFragmentByTag("informasi").getView()
                .findViewById(R.id.viewPagerguidelines);
        // Selecting the page lets the pager create that page's view; waitFor then checks both that
        // the view exists and that its list has the expected row count.
        pager.setCurrentItem(i);
        Fragment page = ((com.sytelio.rephillips.helper.ViewPagerAdapter) pager.getAdapter()).getItem(i);
        waitFor(() -> page.getView() != null && count(page.getView().findViewById(R.id.rv)) == rows);
        return page.getView().findViewById(R.id.rv);
    }

    private static String pdfText(byte[] bytes) {
        // ISO-8859-1 maps every byte to exactly one char, so binary PDF bytes turn into a string
        // without decoding failures and the %PDF header and literal text such as (Panduan
        // Pemasangan POSM) can be searched.
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    @Test
    public void viewsAPdfAndDownloadsOneFromALaterPage() throws Exception {
        RecyclerView posm = tab(0, 1);
        assertEquals("Panduan Pemasangan POSM", text(row(posm, 0), R.id.subject));
        assertEquals("guideline-5.pdf", text(row(posm, 0), R.id.namafile));
        assertEquals(2, count(tab(1, 2)));

        row(posm, 0).findViewById(R.id.viewpdf).performClick();
        PDFGuidelines viewer = follow(main, PDFGuidelines.class);
        PDFView pdf = viewer.findViewById(R.id.pdfView);
        waitFor(() -> pdf.getLoadedBytes() != null);
        assertTrue(pdfText(pdf.getLoadedBytes()).startsWith("%PDF"));
        assertTrue(pdfText(pdf.getLoadedBytes()).contains("(Panduan Pemasangan POSM)"));
        // Viewing marks it read: the tab, pulled again, tints its card.
        FeedbackTrainingTest.pull(((View) posm.getParent()).findViewById(R.id.swipe_refresh_layout));
        waitFor(() -> ((CardView) row(posm, 0)).getCardBackgroundColor().getDefaultColor() == 0xffd9eee9);

        // Product knowledge has seven files: the first page shows five, scrolling to the end shows
        // the rest, and the rows of the later page still answer taps.
        RecyclerView pk = tab(2, 5);
        // Each poll scrolls to the current last row, so the list is asked for more rows until the
        // five of the first page grow to all seven.
        waitFor(() -> {
            FeedbackTrainingTest.scrollTo(pk, count(pk) - 1);
            return count(pk) == 7;
        });
        assertEquals("Product Knowledge Sikat Gigi Elektrik", text(row(pk, 6), R.id.subject));
        row(pk, 6).findViewById(R.id.download_file).performClick();
        waitFor(() -> latestSweet() != null && "File berhasil didownload".equals(latestSweet().getContentText()));
        // The download is expected in the public Downloads directory under the file's own name,
        // guideline-10.pdf.
        File saved = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "guideline-10.pdf");
        assertTrue(pdfText(Files.readAllBytes(saved.toPath())).contains("(Product Knowledge Sikat Gigi Elektrik)"));

        // Confirming the success dialog opens the viewer on the saved local file rather than on
        // the server copy.
        latestSweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        PDFGuidelines opened = follow(main, PDFGuidelines.class);
        assertEquals(saved, ((PDFView) opened.findViewById(R.id.pdfView)).getLoadedFile());
        assertEquals("guideline-10.pdf", opened.getTitle().toString());
    }

    /** The screen is recreated (as on a rotation) while a file downloads; the download then ends without it. */
    @Test
    public void downloadFinishesAfterTheScreenWasRecreated() throws Exception {
        RecyclerView pk = tab(2, 5);
        FeedbackTrainingTest.scrollTo(pk, 0); // the first layout of a list never drawn only takes in its adapter
        View first = row(pk, 0);
        File saved = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), text(first, R.id.namafile));
        // Deleting any earlier copy first means the size check at the end can only pass if this
        // download wrote the file.
        saved.delete();
        List<Runnable> downloads = new ArrayList<>();
        // AsyncTask work is collected into the list instead of running, so the download cannot
        // start before the recreate below.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        first.findViewById(R.id.download_file).performClick();

        main.recreate();
        // The held work runs only after the activity has been recreated, then settle lets what it
        // posted finish.
        downloads.forEach(Runnable::run);
        AppFlow.settle();
        assertTrue(saved.length() > 0);
    }

    @Test
    public void downloadWaitsForAConnection() {
        RecyclerView planogram = tab(1, 2);
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Activities started earlier (such as permission requests) are drained here, so the
        // assertNull below only sees what the tap started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start asked for (permissions) is not this job's
        }
        row(planogram, 1).findViewById(R.id.download_file).performClick();
        assertEquals("Periksa koneksi anda", latestSweet().getContentText());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
