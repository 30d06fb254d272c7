/*
 * Resolves a Location into a readable address off the main thread and reports it back to whoever
 * started the service. The caller puts a ResultReceiver and a Location in the intent. The first
 * address from the platform Geocoder has its lines joined into one string. The result code tells
 * the receiver whether the bundle holds that address or a not-found message.
 */
package com.sytelio.rephillips.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.sytelio.rephillips.Constans;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Looks up the street address of the Location in Constans.LOCATION_DATA_EXTRA and sends it to the
 * ResultReceiver in Constans.RECEIVER under Constans.RESULT_DATA_KEY, with SUCCESS_RESULT; when no
 * address is found it sends FAILURE_RESULT with a message instead.
 */
public class FetchAddressIntentService extends IntentService {

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ResultReceiver receiver = intent.getParcelableExtra(Constans.RECEIVER);
        Location location = intent.getParcelableExtra(Constans.LOCATION_DATA_EXTRA);
        // Stays null when the geocoder throws, so a lookup error takes the same failure path as an
        // empty result.
        List<Address> addresses = null;
        try {
            // Only one result is asked for, because only the first address is used below.
            addresses = new Geocoder(this, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException | IllegalArgumentException e) {
            // Geocoder throws IOException when the lookup service or network fails, and
            // IllegalArgumentException for out-of-range coordinates. Both are only logged.
            Log.e("FetchAddress", String.valueOf(e.getMessage()));
        }

        Bundle bundle = new Bundle();
        if (addresses == null || addresses.isEmpty()) {
            bundle.putString(Constans.RESULT_DATA_KEY, "Alamat tidak ditemukan");
            receiver.send(Constans.FAILURE_RESULT, bundle);
        } else {
            Address address = addresses.get(0);
            List<String> lines = new ArrayList<>();
            // The bound is inclusive, because getMaxAddressLineIndex is the last index and not a
            // count; it is -1 when the address has no lines, so the loop then adds nothing.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                lines.add(address.getAddressLine(i));
            }
            // For example, lines "Jl. A" and "Kota B" become "Jl. A, Kota B".
            bundle.putString(Constans.RESULT_DATA_KEY, TextUtils.join(", ", lines));
            receiver.send(Constans.SUCCESS_RESULT, bundle);
        }
    }
}
