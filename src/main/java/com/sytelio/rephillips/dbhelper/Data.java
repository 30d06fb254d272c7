/*
 * Realm-stored record pairing a category's name and id with two int counts, philips and all, and
 * optionally a store id. Values come in through one of two constructors or the setters, and Realm
 * saves and reads them back as plain fields.
 */
package com.sytelio.rephillips.dbhelper;

import io.realm.RealmObject;

public class Data extends RealmObject {
    private String category_name;
    private int category_id;
    private int philips;
    private int all;
    private int id_store;

    /**
     * Realm needs this public no-argument constructor to create instances when it loads rows.
     */
    public Data() {

    }

    public Data(int id_store, String category_name, int category_id, int philips, int all) {
        this.category_name = category_name;
        this.category_id = category_id;
        this.philips = philips;
        this.all = all;
        this.id_store = id_store;
    }
    /**
     * Leaves id_store at the int default of 0, so rows built with this constructor carry no
     * nonzero store id.
     */
    public Data(String category_name, int category_id, int philips, int all) {
        this.category_name = category_name;
        this.category_id = category_id;
        this.philips = philips;
        this.all = all;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getPhilips() {
        return philips;
    }

    public void setPhilips(int philips) {
        this.philips = philips;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getId_store() {
        return id_store;
    }

    public void setId_store(int id_store) {
        this.id_store = id_store;
    }
}
