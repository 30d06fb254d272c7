/*
 * Reports whether external storage is writable, returning true only when its state is
 * MEDIA_MOUNTED.
 */
package com.sytelio.rephillips.helper;

import android.os.Environment;

public class DownloadHelper {

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)){
            return true;
        }else {
            return false;
        }
    }
}
