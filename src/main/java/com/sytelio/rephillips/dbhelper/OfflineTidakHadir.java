/*
 * Realm row for one day without attendance, holding the date and a status text; both are fixed by
 * the constructor and only read afterwards.
 */
package com.sytelio.rephillips.dbhelper;

import io.realm.RealmObject;

/**
 * Cached day not attended (copy of model.ModelTidakHadir).
 */
public class OfflineTidakHadir extends RealmObject {
    private String date;
    private String status;

    public OfflineTidakHadir() {

    }

    public OfflineTidakHadir(String date, String status) {
        this.date = date;
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
