/*
 * Drives the FAQ and About screens under Robolectric: each test logs in through AppFlow, opens one
 * side-drawer entry and reads the views that appear. The FAQ test waits for three question rows
 * and expands the last one, checking its HTML answer's plain text and its two style spans. It then
 * opens the first row and closes the last one, to show that each row keeps its own open or closed
 * state. The About test follows the activity the drawer starts and reads its version label.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.follow;
import static com.sytelio.rephillips.AppFlow.waitFor;
import static com.sytelio.rephillips.HomeJobs.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.sytelio.rephillips.view.activity.About;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;
import com.sytelio.rephillips.view.fragment.main.Faq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FAQ (questions with HTML answers) and About, both from the side drawer. */
@RunWith(RobolectricTestRunner.class)
public class FaqAboutTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the logins and list loads below go through the backend AppFlow
        // prepares.
        AppFlow.backend();
    }

    @Test
    public void faqListsTheQuestionsAndATapShowsTheFormattedAnswer() {
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        AppFlow.drawer(main, R.id.faq);
        RecyclerView rv = find(main, Faq.class).getView().findViewById(R.id.rv);
        // The question rows arrive after a load, so waitFor polls until all three rows are
        // attached; index 2 is then the last question.
        waitFor(() -> rv.getChildCount() == 3);
        View row = rv.getChildAt(2);
        assertEquals("Bagaimana mengganti password?", ((TextView) row.findViewById(R.id.question)).getText().toString());

        row.findViewById(R.id.faq).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.placeanswer).getVisibility());
        TextView answer = row.findViewById(R.id.answer);
        assertEquals("Buka Profile, pilih Edit Profile, lalu isi password baru.", answer.getText().toString().trim());
        // The answer comes from HTML, so besides its plain text (trimmed, which ignores
        // surrounding whitespace) it must carry exactly two StyleSpan markups.
        assertTrue(((Spanned) answer.getText()).getSpans(0, answer.length(), StyleSpan.class).length == 2);

        // Each row opens and closes its own answer.
        HomeJobs.idle();
        rv.getChildAt(0).findViewById(R.id.faq).performClick();
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.placeanswer).getVisibility());
        // Pending jobs are drained between taps so that each toggle has finished before the next
        // row is tapped or checked.
        HomeJobs.idle();
        row.findViewById(R.id.faq).performClick();
        HomeJobs.idle();
        assertEquals(View.GONE, row.findViewById(R.id.placeanswer).getVisibility());
        // Row 0 stays open after row 2 closes, so one row's toggle does not collapse the others.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.placeanswer).getVisibility());
    }

    @Test
    public void aboutShowsTheAppVersion() {
        MainNonPromotor main = AppFlow.login("DM001", "123456", MainNonPromotor.class);
        AppFlow.drawer(main, R.id.aboutmobilessales);
        // follow returns the activity that the drawer tap started from main.
        About about = follow(main, About.class);
        assertEquals("Versi 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }
}
