/*
 * On each broadcast it starts MyFirebaseMessagingService, then schedules a wake-up broadcast with
 * a fixed action 2000 ms after the current wall-clock time.
 */
package com.sytelio.rephillips;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.sytelio.rephillips.service.MyFirebaseMessagingService;

public class JobSchedulerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MyFirebaseMessagingService.start(context);

        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent();
        alarmIntent.setAction("com.example.sadapc.phillips.JobSchedulerReceiver");
        // Request code 0 and flags 0 make every call match the same PendingIntent, so a new alarm
        // replaces the pending one instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);

        if (alarmManager == null) {
            return;
        }
        // From API 19, set() is inexact and may be batched, so setExact keeps the 2000 ms delay;
        // on older versions set() fires on time.
        if (Build.VERSION.SDK_INT >= 19) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2000, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2000, pendingIntent);
        }
    }
}
