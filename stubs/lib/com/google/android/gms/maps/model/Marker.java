// Stand-in for Google Maps Android API (play-services-maps, support-library era) (com.google.android.gms.maps.model.Marker): a marker placed on the map.
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }
}
