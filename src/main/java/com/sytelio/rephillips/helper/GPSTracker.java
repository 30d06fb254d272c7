package com.sytelio.rephillips.helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Gives the device's last known position (GPS first, then network) at the moment it is asked.
 * Both coordinates read 0.0 while no position is known or location access is not granted.
 */
public class GPSTracker {
    private Context context;

    public GPSTracker(Context context) {
        this.context = context;
    }

    private Location getLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    public double getLatitude() {
        Location location = getLocation();
        return location == null ? 0.0 : location.getLatitude();
    }

    public double getLongitude() {
        Location location = getLocation();
        return location == null ? 0.0 : location.getLongitude();
    }
}
