/*
 * Realm row holding a product group's id and name; only getters exist, so both are fixed at
 * construction.
 */
package com.sytelio.rephillips.dbhelper;

import io.realm.RealmObject;

/**
 * Cached product group.
 */
public class OfflineGroup extends RealmObject {
    private int id;
    private String name;

    public OfflineGroup() {

    }

    public OfflineGroup(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
