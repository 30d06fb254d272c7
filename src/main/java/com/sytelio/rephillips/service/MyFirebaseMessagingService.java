package com.sytelio.rephillips.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.model.ResultTransaksi;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows each push message (data "title" and "body") as a notification that opens the
 * notification screen of the main screen for the stored role, and sends a new device token to
 * the server while a user is logged in.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "notifikasi";

    public static void start(Context context) {
        context.startService(new Intent(context, MyFirebaseMessagingService.class));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String access = new TinyDb(this).getString("mobile_access");
        // Same rule as the login: Promoter and Salesman use MainActivity, every other role
        // MainNonPromotor. Both open the notification screen for the value "notifikasi".
        Intent intent = new Intent(this, access.equals("Promoter") || access.equals("Salesman")
                ? MainActivity.class : MainNonPromotor.class);
        intent.putExtra(MainActivity.FROM_CHAT_REPLY_CODE, "notifikasi");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifikasi",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("body"))
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build();
        manager.notify((int) System.currentTimeMillis(), notification);
    }

    /**
     * Sent like PresenterLogin.saveToken; without a stored session token nothing is sent.
     */
    @Override
    public void onNewToken(String token) {
        String session = new TinyDb(this).getString("token");
        if (session.isEmpty()) {
            return;
        }
        ApiClient.getApiClient().create(ApiInterface.class).postToken("Bearer " + session, token)
                .enqueue(new Callback<ResultTransaksi>() {
                    @Override
                    public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                        Log.e("cek kode", response.code() + "");
                    }

                    @Override
                    public void onFailure(Call<ResultTransaksi> call, Throwable t) {
                        Log.e("fcm-token", String.valueOf(t.getMessage()));
                    }
                });
    }
}
