// Stand-in for Google Maps Android API (play-services-maps, support-library era) (com.google.android.gms.maps.CameraUpdate): a target and zoom to move the camera to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
