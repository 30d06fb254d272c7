/*
 * Runs as a Robolectric test but acts as the app's host. It starts the backend, grants every
 * permission the package requests and builds InitialActivity. It then follows the chain of started
 * activities for at most five steps, waiting three seconds on each new screen before saving a
 * numbered PNG of it. When the nik property is set and the chain stops at LoginActivity, it fills
 * the form and logs in so the chain can continue.
 */
package com.sytelio.rephillips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.sytelio.rephillips.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part, for README's start command (not one of the tests): starts the replacement backend,
 * then the manifest's launcher InitialActivity, and follows each activity it starts, saving a
 * screenshot of each screen under target/screens/. With -Dnik and -Dpassword it logs in on the login
 * screen and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramHost {
    /**
     * Counter for screenshot file names; pre-incremented, so the first file is 1.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        System.out.println("backend on port " + AppFlow.backend().port());
        // as a person would on the permission prompts
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication()
                .getPackageManager().getPackageInfo("com.sytelio.rephillips", PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity activity = Robolectric.buildActivity(InitialActivity.class).setup().get();
        // Five steps cap the chain, so screens that keep starting one another cannot loop forever.
        for (int step = 0; step < 5; step++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Logs in only when nothing was started and the current screen is the login form.
            if (next == null && System.getProperty("nik") != null && activity instanceof LoginActivity) {
                AppFlow.type(activity, R.id.nik, System.getProperty("nik"));
                AppFlow.type(activity, R.id.password, System.getProperty("password", ""));
                AppFlow.click(activity, R.id.login);
                // An effectively final copy for the lambda below.
                Activity login = activity;
                // peek leaves the intent queued so that the next line can take it.
                AppFlow.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Stops when nothing was started or the intent names no component to build.
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // A fixed three-second wait lets background loads finish before the shot.
            long settle = System.currentTimeMillis() + 3000;
            AppFlow.waitFor(() -> System.currentTimeMillis() > settle);
            screenshot(activity);
        }
    }

    private void screenshot(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Width and height are at least 1, since createBitmap rejects zero sizes from a view not
        // yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the first screen saved as LoginActivity becomes 1-LoginActivity.png.
        File file = new File("target/screens/" + (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens/ on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> " + file);
    }
}
