/*
 * Holds one store for display: its ids, two name strings, coordinates, district name and address.
 * It is a Parcelable so it can pass between Android components. writeToParcel and the Parcel
 * constructor both handle all eight fields in the same order (int, three strings, two doubles, two
 * strings), so an object survives a round trip intact. There is no no-argument constructor.
 */
package com.sytelio.rephillips.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelStoreView implements Parcelable {
    int id;
    String store_id;
    String store_name_1;
    String store_name_2;
    double longitude;
    double latitude;
    String district_name;
    String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Must mirror writeToParcel step for step. The two readDouble calls take longitude first and
     * latitude second, so swapping them would silently exchange the coordinates: a store written
     * with longitude 10.5 and latitude 20.25 would come back with 20.25 as its longitude.
     */
    protected ModelStoreView(Parcel in) {
        id = in.readInt();
        store_id = in.readString();
        store_name_1 = in.readString();
        store_name_2 = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        district_name = in.readString();
        address = in.readString();
    }

    /**
     * Android finds this public static CREATOR field to rebuild ModelStoreView objects and arrays
     * from a Parcel.
     */
    public static final Creator<ModelStoreView> CREATOR = new Creator<ModelStoreView>() {
        @Override
        public ModelStoreView createFromParcel(Parcel in) {
            return new ModelStoreView(in);
        }

        @Override
        public ModelStoreView[] newArray(int size) {
            return new ModelStoreView[size];
        }
    };

    /**
     * Takes longitude before latitude, matching the parcel order. Both are double, so reversed
     * arguments compile but store each value in the other field.
     */
    public ModelStoreView(int id, String store_id, String store_name_1, String store_name_2, double longitude, double latitude, String district_name,String address) {
        this.id = id;
        this.store_id = store_id;
        this.store_name_1 = store_name_1;
        this.store_name_2 = store_name_2;
        this.longitude = longitude;
        this.latitude = latitude;
        this.district_name = district_name;
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name_1() {
        return store_name_1;
    }

    public void setStore_name_1(String store_name_1) {
        this.store_name_1 = store_name_1;
    }

    public String getStore_name_2() {
        return store_name_2;
    }

    public void setStore_name_2(String store_name_2) {
        this.store_name_2 = store_name_2;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(store_id);
        dest.writeString(store_name_1);
        dest.writeString(store_name_2);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(district_name);
        dest.writeString(address);
    }
}
