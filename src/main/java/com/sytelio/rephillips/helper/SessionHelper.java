/*
 * Reads session values from the private "User Session" SharedPreferences file, and each getter
 * returns a fixed default when its key is absent. It also gives today's day, month and year from a
 * Calendar captured once at construction. revokeLogoutSession removes the logout date, absent
 * date, check-in, store and message keys, but it leaves nama and arina in place.
 */
package com.sytelio.rephillips.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class SessionHelper {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Set once in the constructor and never refreshed, so an instance kept across midnight still
     * reports the earlier date.
     */
    private Calendar now;

    public SessionHelper (Context context){
        sharedPreferences = context.getSharedPreferences("User Session", Context.MODE_PRIVATE);
        now = Calendar.getInstance();
    }

    public String getTimeAbsen(){
        // "empty" is the sentinel for a missing value, not an empty string. storeName and nama use
        // the same sentinel.
        String timeAbsen = sharedPreferences.getString("timeAbsen", "empty");
        return timeAbsen;
    }

    public String getStoreName(){
        String storeName = sharedPreferences.getString("storeName", "empty");
        return storeName;
    }

    public String getMessage(){
        // When no message is stored, this default check-in prompt is returned. That is also what
        // getMessage gives after revokeLogoutSession removes the key.
        String message = sharedPreferences.getString("message", "Anda belum Check In, Silahkan checkin!");
        return message;
    }

    public int getTokoId(){
        // 0 means no store id is stored, for example after revokeLogoutSession.
        int tokoId = sharedPreferences.getInt("id_toko", 0);
        return tokoId;
    }

    public String getNama(){
        String nama = sharedPreferences.getString("nama", "empty");
        return nama;
    }

    public boolean getArina(){
        boolean arina = sharedPreferences.getBoolean("arina", false);
        return arina;
    }

    public int getAbsentDay(){
        int absentDate = sharedPreferences.getInt("absentday", 0);
        return absentDate;
    }

    public int getAbsentMonth(){
        int absentMonth = sharedPreferences.getInt("absentMonth",0);
        return absentMonth;
    }

    public int getAbsentYear(){
        int absentYear = sharedPreferences.getInt("absentYear", 0);
        return absentYear;
    }

    public boolean getStatusCheckIn(){
        boolean statusCheckIn = sharedPreferences.getBoolean("checkIn", false);
        return statusCheckIn;
    }


    public int getTodayDay (){
        int getTodayDayOfMonth = now.get(Calendar.DAY_OF_MONTH);
        return getTodayDayOfMonth;
    }

    public int getThisMonth(){
        // Calendar.MONTH is 0-based, so the +1 gives 3 for March instead of 2.
        int mThisMonth = now.get(Calendar.MONTH)+1;
        return mThisMonth;
    }

    public int getThisYear () {
        int getThisYear = now.get(Calendar.YEAR);
        return getThisYear;
    }

    public void revokeLogoutSession(){
        // All removals are queued on one editor and written together by apply(). apply() updates
        // the in-memory values at once and saves to disk asynchronously, so a getter called right
        // after already sees the defaults.
        editor = sharedPreferences.edit();
        editor.remove("logoutDate");
        editor.remove("logoutMonth");
        editor.remove("logoutYear");
        editor.remove("absentday");
        editor.remove("absentMonth");
        editor.remove("absentYear");
        editor.remove("checkIn");
        editor.remove("storeName");
        editor.remove("id_toko");
        editor.remove("message");
        editor.apply();
    }
}
