/*
 * Realm row caching one store: a numeric id, a separate string store_id, two name fields,
 * coordinates and address details. Every value comes from the constructor and only getters follow,
 * so no field changes through this class after construction.
 */
package com.sytelio.rephillips.dbhelper;

import io.realm.RealmObject;

/**
 * Cached store. Note that address comes before district_name in the constructor, the
 * reverse of ModelStoreView.
 */
public class OfflineStore extends RealmObject {
    private int id;
    /**
     * A string code kept apart from the int id; both are stored.
     */
    private String store_id;
    private String store_name_1;
    private String store_name_2;
    private double longitude;
    private double latitude;
    private String address;
    private String district_name;

    public OfflineStore() {

    }

    /**
     * longitude comes before latitude here, the reverse of the usual lat, lng order, so the two
     * doubles must be passed in this order.
     */
    public OfflineStore(int id, String store_id, String store_name_1, String store_name_2, double longitude, double latitude, String address, String district_name) {
        this.id = id;
        this.store_id = store_id;
        this.store_name_1 = store_name_1;
        this.store_name_2 = store_name_2;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.district_name = district_name;
    }

    public int getId() {
        return id;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name_1() {
        return store_name_1;
    }

    public String getStore_name_2() {
        return store_name_2;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict_name() {
        return district_name;
    }
}
