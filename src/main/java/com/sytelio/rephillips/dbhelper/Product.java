/*
 * Realm record for a product entry: its id, group, model category, quantity and an optional path,
 * all held as strings. Values come in through either constructor or the setters. Nothing here
 * parses or checks them, so qty is stored exactly as passed, numeric or not.
 */
package com.sytelio.rephillips.dbhelper;

import io.realm.RealmObject;

public class Product extends RealmObject {
    private String id_product;
    private String group;
    private String kategori_model;
    private String qty;
    private String path;

    /**
     * Public no-argument constructor that Realm uses to build instances when it loads rows.
     */
    public Product() {

    }

    /**
     * Leaves path null; the five-argument constructor is the one that sets it.
     */
    public Product(String id_product, String group, String kategori_model, String qty) {
        this.id_product = id_product;
        this.group = group;
        this.kategori_model = kategori_model;
        this.qty = qty;
    }

    public Product(String id_product, String group, String kategori_model, String qty, String path) {
        this.id_product = id_product;
        this.group = group;
        this.kategori_model = kategori_model;
        this.qty = qty;
        this.path = path;
    }

    public String getId_product() {
        return id_product;
    }

    public void setId_product(String id_product) {
        this.id_product = id_product;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getKategori_model() {
        return kategori_model;
    }

    public void setKategori_model(String kategori_model) {
        this.kategori_model = kategori_model;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
