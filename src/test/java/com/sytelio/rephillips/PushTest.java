/*
 * Feeds data messages to the messaging service and checks the notification it posts: its title,
 * its text and the activity a tap on it opens, which depends on who is logged in. A promoter's
 * notification opens MainActivity and a manager's opens MainNonPromotor, both landing on the
 * notification screen. The last test sends the receiver's broadcast and follows the alarm it sets,
 * checking that each broadcast starts the service again and arms a new alarm.
 */
package com.sytelio.rephillips;

import static com.sytelio.rephillips.HomeJobs.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.sytelio.rephillips.service.MyFirebaseMessagingService;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;
import com.sytelio.rephillips.view.fragment.Notification;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Push messages become notifications that open the notification screen; the receiver keeps the service alive. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.backend();
    }

    /** Delivers a push message and returns the intent its notification opens. */
    private static Intent push(String title, String body) {
        // Only the data payload is filled; the asserts below show the service takes the
        // notification's title and text from these two keys.
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("body", body);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric resets posted notifications between tests and each test pushes once, so
        // index 0 is the notification this call posted.
        android.app.Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(title, n.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals(body, n.extras.getString(android.app.Notification.EXTRA_TEXT));
        // The saved intent of the content PendingIntent is what a tap on the notification would
        // start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void promoterPushOpensMainActivityOnTheNotificationScreen() {
        // The logged-in user decides which activity the notification targets.
        AppFlow.login("PRM001", "123456", MainActivity.class);
        Intent open = push("Promo Baru", "Diskon blender 20%");
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The extra carries the tag of the fragment MainActivity then shows, as the next lines
        // check.
        assertEquals("notifikasi", open.getStringExtra(MainActivity.FROM_CHAT_REPLY_CODE));

        // Starting the activity from the saved intent replays a tap on the notification.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("notifikasi"));
        find(main, Notification.class);
        assertEquals("Notification", main.title.getText().toString());
    }

    @Test
    public void managerPushOpensMainNonPromotorOnTheNotificationScreen() {
        AppFlow.login("RSM001", "123456", MainNonPromotor.class);
        Intent open = push("Rapat", "Rapat area hari Jumat");
        assertEquals(MainNonPromotor.class.getName(), open.getComponent().getClassName());
        MainNonPromotor main = Robolectric.buildActivity(MainNonPromotor.class, open).setup().get();
        find(main, Notification.class);
    }

    @Test
    public void receiverStartsTheServiceAndReArmsItsAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.example.sadapc.phillips.JobSchedulerReceiver"));
        HomeJobs.idle();
        // getNextStartedService removes the entry it returns, so the check after the second
        // broadcast can only see a new start.
        assertEquals(MyFirebaseMessagingService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // getNextScheduledAlarm also removes the alarm it returns, so the non-null result at the
        // end proves a fresh alarm was armed.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Example: an alarm set for now plus 1000 ms gives a delay near 1000, inside the accepted
        // window above 0 and up to 2000 ms; a trigger time already past fails.
        long delay = alarm.getTriggerAtMs() - System.currentTimeMillis();
        org.junit.Assert.assertTrue(delay > 0 && delay <= 2000);

        // The alarm's broadcast starts the service again and arms the next alarm.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.example.sadapc.phillips.JobSchedulerReceiver", fired.getAction());
        // Broadcasting the alarm's saved intent replays the alarm firing.
        app.sendBroadcast(fired);
        HomeJobs.idle();
        assertNotNull(shadowOf(app).getNextStartedService());
        assertNotNull(alarms.getNextScheduledAlarm());
    }
}
