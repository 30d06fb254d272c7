/*
 * Realm record that maps a name string to an int product id, with a two-argument constructor for
 * callers.
 */
package com.sytelio.rephillips.dbhelper;

import io.realm.RealmObject;

public class RealmProductId extends RealmObject {
    private String nama;
    private int id_product;

    public RealmProductId(String nama, int id_product) {
        this.nama = nama;
        this.id_product = id_product;
    }

    /**
     * Realm needs this no-argument constructor to build instances when it loads rows.
     */
    public RealmProductId() {

    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public int getId_product() {
        return id_product;
    }

    public void setId_product(int id_product) {
        this.id_product = id_product;
    }
}
