package com.sytelio.rephillips.model;

/**
 * Request body of place-nearby, store-nearby and promotor-store-nearby.
 */
public class ModelNearby {
    double longitude;
    double latitude;

    public ModelNearby(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
