/*
 * Realm-stored product line holding an id, a quantity, and the group, category and product names
 * captured when it was saved. Only getters are exposed, so the values come from the full
 * constructor. The empty constructor is there because Realm needs one to create instances.
 */
package com.sytelio.rephillips.dbhelper;

import io.realm.RealmObject;

/**
 * One product line of an OfflineTransaction.
 */
public class DataProduct extends RealmObject {
    private int product_id;
    private int quantity;
    private String groupname;
    private String category_name;
    private String product_name;

    public DataProduct() {

    }

    public DataProduct(int product_id, int quantity, String groupname, String category_name, String product_name) {
        this.product_id = product_id;
        this.quantity = quantity;
        this.groupname = groupname;
        this.category_name = category_name;
        this.product_name = product_name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getProduct_name() {
        return product_name;
    }
}
