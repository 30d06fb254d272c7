// Stand-in for Google Maps Android API (play-services-maps, support-library era) (com.google.android.gms.maps.UiSettings).
package com.google.android.gms.maps;

public class UiSettings {

    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        this.allGesturesEnabled = enabled;
    }
}
