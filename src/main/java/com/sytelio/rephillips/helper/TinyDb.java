package com.sytelio.rephillips.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Small wrapper around the app's default SharedPreferences. A missing key reads as "", 0, false,
 * the given default or an empty list. Every put is applied at once.
 */
public class TinyDb {
    private SharedPreferences preferences;

    public TinyDb(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Doubles are kept as text, so no precision is lost.
     */
    public double getDouble(String key, double defaultValue) {
        String value = preferences.getString(key, null);
        return value == null ? defaultValue : Double.parseDouble(value);
    }

    public void putDouble(String key, double value) {
        putString(key, String.valueOf(value));
    }

    /**
     * The list is kept as a JSON array of strings.
     */
    public ArrayList<String> getListString(String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void putListString(String key, ArrayList<String> list) {
        putString(key, new JSONArray(list).toString());
    }
}
