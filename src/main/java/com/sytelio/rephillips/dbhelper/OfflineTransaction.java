/*
 * Realm record for one transaction kept while offline: store id and name, three int date parts, an
 * int mode code and a list of DataProduct rows. RealmHistoryRepair gives it an id from getMaxId
 * and stores it with addOfflineTransaction. It reads and clears rows by mode, 1 through showSellin
 * and deleteSellin and 7 through showStock and deleteStock, and it deletes single rows with
 * deleteTransactionById.
 */
package com.sytelio.rephillips.dbhelper;

import io.realm.RealmList;
import io.realm.RealmObject;

public class OfflineTransaction extends RealmObject {

    /**
     * RealmHistoryRepair finds this field by the string "id" in its max and equalTo queries, so
     * renaming it breaks those lookups.
     */
    private int id;
    private int store_id;
    private int year;
    private int date;
    private int day;
    private String storename;
    /**
     * RealmHistoryRepair matches this field by the string "mode", so renaming it breaks its
     * sell-in and stock queries.
     */
    private int mode;

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Stored as a RealmList so that the DataProduct rows are saved together with the transaction;
     * setData replaces the whole list reference.
     */
    private RealmList<DataProduct> data;

    public OfflineTransaction() {

    }

    public OfflineTransaction(int id, int store_id, int year, int date, int day, String storename, int mode, RealmList<DataProduct> data) {
        this.id = id;
        this.store_id = store_id;
        this.year = year;
        this.date = date;
        this.day = day;
        this.storename = storename;
        this.mode = mode;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public RealmList<DataProduct> getData() {
        return data;
    }

    public void setData(RealmList<DataProduct> data) {
        this.data = data;
    }
}
