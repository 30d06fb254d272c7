// Stand-in for Google Maps Android API (play-services-maps, support-library era) (com.google.android.gms.maps.model.BitmapDescriptor): here only a marker hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
