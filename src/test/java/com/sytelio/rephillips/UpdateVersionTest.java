/*
 * Starts UpdateVersion with a url extra and taps update. It checks that an ACTION_VIEW intent for
 * that URL is launched and that the screen finishes itself.
 */
package com.sytelio.rephillips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The update screen opens the URL it was started with. */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionTest {

    @Test
    public void updateOpensTheGivenUrlAndCloses() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UpdateVersion.class)
                .putExtra("url", "https://example.com/rephillips-1.1.apk");
        UpdateVersion update = Robolectric.buildActivity(UpdateVersion.class, start).setup().get();

        AppFlow.click(update, R.id.update);
        HomeJobs.idle();
        Intent browse = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // The data must be the extra's URL unchanged, parsed the same way.
        assertEquals(Uri.parse("https://example.com/rephillips-1.1.apk"), browse.getData());
        assertTrue(update.isFinishing());
    }
}
