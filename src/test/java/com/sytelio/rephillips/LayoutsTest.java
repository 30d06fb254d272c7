package com.sytelio.rephillips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.sytelio.rephillips.view.activity.About;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app inflates with the view classes it names (library views, stand-ins, map fragments). */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() {
        String[] files = new File("src/main/res/layout").list();
        List<String> failures = new ArrayList<>();
        Activity host = Robolectric.buildActivity(About.class).create().get();
        for (String file : files) {
            String name = file.replace(".xml", "");
            try {
                inflate(host, name);
            } catch (RuntimeException e) {
                // a map <fragment> may be added only once per activity: try once more in a new one
                host = Robolectric.buildActivity(About.class).create().get();
                try {
                    inflate(host, name);
                } catch (RuntimeException again) {
                    failures.add(name + ": " + again);
                }
            }
        }
        assertTrue(files.length > 100);
        assertEquals(new ArrayList<String>(), failures);
    }

    private static void inflate(Activity host, String name) {
        int id = host.getResources().getIdentifier(name, "layout", host.getPackageName());
        host.getLayoutInflater().inflate(id, new FrameLayout(host), false);
    }
}
