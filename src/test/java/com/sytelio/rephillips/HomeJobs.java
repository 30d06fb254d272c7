package com.sytelio.rephillips;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Helpers of the home/account/notification/push tests: fragments, their texts, dialog texts. */
final class HomeJobs {
    private HomeJobs() {
    }

    static List<Fragment> fragments(FragmentManager fm) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            out.addAll(fragments(f.getChildFragmentManager()));
        }
        return out;
    }

    /** The first fragment of the given class anywhere in the activity. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        ShadowLooper.shadowMainLooper().idle();
        for (Fragment f : fragments(a.getSupportFragmentManager())) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Digits only, so amounts compare whatever grouping the platform's currency format uses. */
    static String digits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    /** Text of the latest dialog (SweetAlertDialog content). */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return ((TextView) d.findViewById(R.id.content_text)).getText().toString();
    }

    /**
     * ButterKnife ignores a click until the re-enabling it posted after the previous one has run;
     * that flag is static, so a test that ended right after a ButterKnife click leaves later tests'
     * first click ignored. Called before a test's clicks.
     */
    static void idle() {
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
