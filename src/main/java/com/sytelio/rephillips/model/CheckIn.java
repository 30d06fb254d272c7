package com.sytelio.rephillips.model;

/**
 * Request body of attendance/{1 check-in | 2 check-out}. is_store is 1 for a store and 0 for a
 * place; is_other is 1 when the store is not one of the user's own stores.
 */
public class CheckIn {
    int store_id;
    int is_store;
    int is_other;
    double longitude;
    double latitude;
    String address;

    public CheckIn(int store_id, int is_store, int is_other, double longitude, double latitude, String address) {
        this.store_id = store_id;
        this.is_store = is_store;
        this.is_other = is_other;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }
}
