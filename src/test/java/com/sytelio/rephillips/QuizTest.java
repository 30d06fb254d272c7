/*
 * Follows a promoter through the quiz list: the list shows only the quizzes meant for that user,
 * and tapping one opens ShowQuiz with the quiz address loaded in its WebView. The same address
 * serves an HTML form that accepts answers posted back to it. After a pull to refresh, the opened
 * quiz's card changes background while the unopened one stays white, which shows the opening was
 * recorded.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.AppFlow.follow;
import static com.sytelio.rephillips.AppFlow.text;
import static com.sytelio.rephillips.AppFlow.waitFor;
import static com.sytelio.rephillips.FeedbackTrainingTest.count;
import static com.sytelio.rephillips.FeedbackTrainingTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.ShowQuiz;
import com.sytelio.rephillips.view.fragment.Quiz;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quiz list, a quiz page opened in ShowQuiz, and the read mark it leaves. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void promoterOpensAQuizAndItIsMarkedRead() throws Exception {
        MainActivity main = AppFlow.login("PRM001", "123456", MainActivity.class);
        AppFlow.drawer(main, R.id.sidequiz);
        Fragment quiz = main.getSupportFragmentManager().findFragmentByTag("quiz");
        // The drawer must have put a Quiz fragment under that tag, not some other screen.
        assertEquals(Quiz.class, quiz.getClass());
        RecyclerView rv = quiz.getView().findViewById(R.id.rv);
        // The promoter's quiz and the one for everyone; not the supervisors' quiz.
        waitFor(() -> count(rv) == 2);
        assertEquals("Kuis Product Knowledge DA", text(row(rv, 0), R.id.judulquiz));
        assertEquals("Kuis Teknik Penjualan", text(row(rv, 1), R.id.judulquiz));

        // The address is read from the row before the tap so it can be compared with what the
        // WebView loads.
        String link = text(row(rv, 1), R.id.url);
        row(rv, 1).performClick();
        ShowQuiz page = follow(main, ShowQuiz.class);
        assertEquals("Kuis Teknik Penjualan", page.getTitle().toString());
        WebView web = page.findViewById(R.id.webView);
        // Robolectric's WebView renders nothing and only records the URL, so the page content is
        // fetched separately below.
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = new URL(link).openStream()) {
            String html = IOUtils.toString(in, StandardCharsets.UTF_8);
            assertTrue(html.contains("Bagaimana menangani keberatan harga?"));
            assertTrue(html.contains("<form method=\"post\">"));
        }
        // The page's form posts the answers back to the page's own address.
        HttpURLConnection answers = (HttpURLConnection) new URL(link).openConnection();
        // setDoOutput makes HttpURLConnection send a POST, the way a browser submits the form.
        answers.setDoOutput(true);
        answers.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        answers.getOutputStream().write("q1=Dengarkan+dulu".getBytes(StandardCharsets.UTF_8));
        // Reading the response completes the request; its body must hold the acceptance text.
        assertTrue(IOUtils.toString(answers.getInputStream(), StandardCharsets.UTF_8).contains("Jawaban Anda sudah diterima."));

        // Pulled again, the list shows the opened quiz as read and the other one not.
        FeedbackTrainingTest.pull(quiz.getView().findViewById(R.id.swipe_refresh_layout));
        // The new colour appears only once the refresh has been answered, hence the wait instead
        // of an immediate check.
        waitFor(() -> ((CardView) row(rv, 1)).getCardBackgroundColor().getDefaultColor() == 0xffd9eee9);
        // The quiz that was not opened keeps the plain white background.
        assertEquals(0xffffffff, ((CardView) row(rv, 0)).getCardBackgroundColor().getDefaultColor());
    }
}
