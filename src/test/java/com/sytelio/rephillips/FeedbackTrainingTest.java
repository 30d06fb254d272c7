/*
 * Tests the training-feedback screens for three roles: a supervisor answering a category for a
 * promoter, a district manager reaching the same form through a supervisor, and a supervisor going
 * through nearby stores found from a simulated GPS fix. The static helpers are shared with
 * GuidelinesTest. row and scrollTo force a fixed-size layout so the RecyclerView binds the wanted
 * position, count reports -1 until an adapter is set, pull fires the screen's refresh listener
 * directly, and latestSweet idles the main looper before reading the newest dialog. The supervisor
 * test checks the form's refusal, its confirm and success dialogs, and the refreshed status count.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.follow;
import static com.sytelio.rephillips.AppFlow.text;
import static com.sytelio.rephillips.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sytelio.rephillips.view.activity.ListOtherMS;
import com.sytelio.rephillips.view.activity.ListPromotorAchievement;
import com.sytelio.rephillips.view.activity.MainNonPromotor;
import com.sytelio.rephillips.view.activity.OtherMS;
import com.sytelio.rephillips.view.activity.PromoterFeedback;
import com.sytelio.rephillips.view.fragment.main.FeedbackTraining;
import com.sytelio.rephillips.view.fragment.main.FeedbackTrainingSPV;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Training feedback from the supervisor's list, the managers' list and the Other MS stores. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTrainingTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    /** Lays the list out and returns row i (after scrolling to it). */
    static View row(RecyclerView rv, int i) {
        // findViewHolderForAdapterPosition only finds a holder for a position that has been laid
        // out, hence the scroll and layout first and the assertNotNull on a row that never got
        // bound.
        scrollTo(rv, i);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    static void scrollTo(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        // An exact 480 by 4000 measure and layout stand in for a window, so the list binds rows
        // around the scrolled-to position; the large height keeps many rows bound at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
    }

    static int count(RecyclerView rv) {
        // -1 tells 'no adapter yet' apart from an empty adapter's 0, so a waitFor on a row count
        // keeps waiting until the screen has attached its adapter.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** What a pull on the list does: the listener the screen gave its SwipeRefreshLayout. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener sits in SwipeRefreshLayout's private mListener field, read by reflection; a
        // missing field throws NoSuchFieldException. Calling onRefresh directly skips the pull
        // gesture itself.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener listener = (SwipeRefreshLayout.OnRefreshListener) f.get(layout);
        assertNotNull("pull-to-refresh is not wired", listener);
        listener.onRefresh();
    }

    static SweetAlertDialog latestSweet() {
        // Idling first lets a dialog that is shown from posted work become the latest one; the
        // result is null when there is no dialog or the latest one is not a SweetAlertDialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                ? (SweetAlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rv);
    }

    /** PromoterFeedback: opens category i, answers its questions (yes, no, ...) and submits. */
    private void answerAndSubmit(PromoterFeedback feedback, int category, int answers) {
        RecyclerView categories = list(feedback);
        // Tapping question1 toggles the category row, so the caller must have the row closed; its
        // nested list of two questions is awaited before any answer.
        row(categories, category).findViewById(R.id.question1).performClick();
        RecyclerView questions = row(categories, category).findViewById(R.id.rv);
        waitFor(() -> count(questions) == 2);
        for (int q = 0; q < answers; q++) {
            ((RadioButton) row(questions, q).findViewById(q % 2 == 0 ? R.id.ya : R.id.tidak)).setChecked(true);
        }
        // The row is looked up again on each step because every lookup scrolls and lays the list
        // out anew, which can rebind its views.
        row(categories, category).findViewById(R.id.submit).performClick();
    }

    @Test
    public void supervisorAnswersACategoryForAPromoter() throws Exception {
        MainNonPromotor main = AppFlow.login("SPV001", "123456", MainNonPromotor.class);
        AppFlow.drawer(main, R.id.sidefeedback);
        // Both roles open the fragment tagged feedback, but its class differs: FeedbackTrainingSPV
        // for a supervisor here, FeedbackTraining for a district manager below.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("feedback");
        assertEquals(FeedbackTrainingSPV.class, fragment.getClass());
        RecyclerView promoters = fragment.getView().findViewById(R.id.rv);
        waitFor(() -> count(promoters) == 3);
        assertEquals("Putri Ayuningtyas", text(row(promoters, 0), R.id.nama));
        // The status reads answered over total categories: three categories exist, so a promoter
        // with none answered shows 0/3.
        assertEquals("Feedback 0/3", text(row(promoters, 0), R.id.status));

        row(promoters, 0).performClick();
        PromoterFeedback feedback = follow(main, PromoterFeedback.class);
        RecyclerView categories = list(feedback);
        waitFor(() -> count(categories) == 3);
        assertEquals("Product Knowledge", text(row(categories, 0), R.id.name));

        // One of two questions answered: the form refuses to send.
        answerAndSubmit(feedback, 0, 1);
        assertEquals("Jawab pertanyaan terlebih dahulu", latestSweet().getContentText());

        // answerAndSubmit left category 0 open and its own first tap toggles it, so the row is
        // closed here so that the next call opens it again.
        row(categories, 0).findViewById(R.id.question1).performClick(); // closes the row
        answerAndSubmit(feedback, 0, 2);
        SweetAlertDialog confirm = latestSweet();
        assertEquals("Anda yakin data sudah benar?", confirm.getContentText());
        // Only the confirm button of the confirmation dialog sends the answers; the success dialog
        // and the reloaded category colour follow.
        confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> "Berhasil!".equals(latestSweet().getContentText()));
        // The categories come back with the answered one marked done.
        waitFor(() -> ((ColorDrawable) row(categories, 0).findViewById(R.id.question1).getBackground())
                .getColor() == 0xffd9eee9);

        // The supervisor's list, pulled again, counts the answered category.
        pull(fragment.getView().findViewById(R.id.swipe_refresh_layout));
        waitFor(() -> text(row(promoters, 0), R.id.status).equals("Feedback 1/3"));
    }

    @Test
    public void districtManagerReachesTheFeedbackThroughASupervisor() {
        MainNonPromotor main = AppFlow.login("DM001", "123456", MainNonPromotor.class);
        AppFlow.drawer(main, R.id.sidefeedback);
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("feedback");
        assertEquals(FeedbackTraining.class, fragment.getClass());
        RecyclerView supervisors = fragment.getView().findViewById(R.id.rv);
        // The district manager's list holds supervisors rather than promoters; row 1 leads to a
        // list of one promoter.
        waitFor(() -> count(supervisors) == 2);

        row(supervisors, 1).performClick(); // SPV002, who has one promoter
        ListPromotorAchievement promoters = follow(main, ListPromotorAchievement.class);
        waitFor(() -> count(list(promoters)) == 1);
        // The same ListPromotorAchievement activity is reused here, and the title shows it was
        // opened for feedback.
        assertEquals("Promoter Feedback", promoters.getTitle().toString());
        row(list(promoters), 0).performClick();
        PromoterFeedback feedback = follow(promoters, PromoterFeedback.class);
        waitFor(() -> count(list(feedback)) == 3);
    }

    @Test
    public void otherMsListsPromotersOfNearbyStores() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.2251);
        here.setLongitude(106.7991);
        MainNonPromotor main = AppFlow.login("SPV002", "123456", MainNonPromotor.class);
        // The fix is simulated after login and before the drawer is opened, so the Other MS screen
        // has a location when it asks for nearby stores.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        AppFlow.drawer(main, R.id.sidefeedback);
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("feedback");
        fragment.getView().findViewById(R.id.otherMs).performClick();

        OtherMS stores = follow(main, OtherMS.class);
        waitFor(() -> count(list(stores)) == 4);
        assertEquals("Electronic City Senayan", text(row(list(stores), 0), R.id.name));
        row(list(stores), 0).performClick();

        ListOtherMS promoters = follow(stores, ListOtherMS.class);
        waitFor(() -> count(list(promoters)) == 2);
        pull(promoters.findViewById(R.id.swipe_refresh_layout));
        // After the pull the count is still 2, so a refresh replaces the rows rather than adding
        // to them.
        waitFor(() -> count(list(promoters)) == 2);
        row(list(promoters), 1).performClick();
        PromoterFeedback feedback = follow(promoters, PromoterFeedback.class);
        waitFor(() -> count(list(feedback)) == 3);
    }
}
