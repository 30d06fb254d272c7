/*
 * Realm row for one attended day: the date, the check-in and check-out values and the store name,
 * all strings, set once by the constructor and read back through getters.
 */
package com.sytelio.rephillips.dbhelper;

import io.realm.RealmObject;

/**
 * Cached attended day (copy of model.ModelHadir).
 */
public class OfflineHadir extends RealmObject {
    private String date;
    /**
     * Stored as text, in whatever format the caller passed.
     */
    private String check_in;
    private String check_out;
    private String store_name;

    public OfflineHadir() {

    }

    public OfflineHadir(String date, String check_in, String check_out, String store_name) {
        this.date = date;
        this.check_in = check_in;
        this.check_out = check_out;
        this.store_name = store_name;
    }

    public String getDate() {
        return date;
    }

    public String getCheck_in() {
        return check_in;
    }

    public String getCheck_out() {
        return check_out;
    }

    public String getStore_name() {
        return store_name;
    }
}
