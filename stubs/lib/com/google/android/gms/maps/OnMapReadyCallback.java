// Stand-in for Google Maps Android API (play-services-maps, support-library era) (com.google.android.gms.maps.OnMapReadyCallback).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
