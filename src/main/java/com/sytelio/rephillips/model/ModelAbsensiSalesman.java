/*
 * Holds one store-visit row: a numeric id and visit_id, a store id and name, a selected flag, a
 * visit_status string and a longitude/latitude pair. Four constructors fill different subsets of
 * these fields. The rest stay at Java defaults (0, null, false, 0.0), so which getters return real
 * data depends on the constructor the caller used.
 */
package com.sytelio.rephillips.model;

public class ModelAbsensiSalesman {

    int id;
    int visit_id;
    String store_id;
    String store_name_1;
    boolean selected;
    String visit_status;
    double longitude;

    /**
     * Returns the same field as isVisit_status below; either name reads the status string.
     */
    public String getVisit_status() {
        return visit_status;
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

    /**
     * Declared after its accessors, which has no effect in Java. It defaults to 0.0 unless the
     * eight-argument constructor or setLatitude sets it.
     */
    double latitude;


    public ModelAbsensiSalesman() {
    }

    public ModelAbsensiSalesman(int id,int visit_id,String store_id, String store_name_1,boolean selected) {
        this.id = id;
        this.visit_id = visit_id;
        this.store_id = store_id;
        this.store_name_1 = store_name_1;
        this.selected = selected;
    }
    public ModelAbsensiSalesman(int id,int visit_id,String store_id, String store_name_1,boolean selected,String visit_status,double longitude,double latitude) {
        this.id = id;
        this.visit_id = visit_id;
        this.store_id = store_id;
        this.store_name_1 = store_name_1;
        this.selected = selected;
        this.visit_status = visit_status;
        this.longitude = longitude;
        this.latitude = latitude;
    }
    /**
     * Takes visit_id last and the status before it, unlike the other constructors, so a call
     * copied from another overload must reorder its arguments. Here selected stays false and both
     * coordinates stay 0.0.
     */
    public ModelAbsensiSalesman(int id,String store_id, String store_name_1,String visit_status,int visit_id) {
        this.id = id;
        this.visit_id = visit_id;
        this.store_id = store_id;
        this.store_name_1 = store_name_1;
        this.visit_status = visit_status;
    }

    public ModelAbsensiSalesman(int id,String store_id) {
        this.id = id;
        this.store_id = store_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVisit_id() {
        return visit_id;
    }

    public void setVisit_id(int visit_id) {
        this.visit_id = visit_id;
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

    public String isVisit_status() {
        return visit_status;
    }

    public void setVisit_status(String visit_status) {
        this.visit_status = visit_status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
