// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.utils.FileUtils): reads chart entries from an asset file.
package com.github.mikephil.charting.utils;

import android.content.res.AssetManager;
import android.util.Log;

import com.github.mikephil.charting.data.Entry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /** Each line of the asset is "y#x". A missing or unreadable file gives the entries read so far. */
    public static List<Entry> loadEntriesFromAssets(AssetManager am, String path) {
        List<Entry> entries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(am.open(path), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] split = line.split("#");
                entries.add(new Entry(Float.parseFloat(split[1]), Float.parseFloat(split[0])));
            }
        } catch (IOException e) {
            Log.e("FileUtils", "Cannot read " + path, e);
        }
        return entries;
    }
}
