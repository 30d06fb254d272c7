// Stand-in for Google Maps Android API (play-services-maps, support-library era) (com.google.android.gms.maps.model.LatLng).
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
    }
}
