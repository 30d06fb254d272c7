/*
 * Realm row for one product: a numeric id plus model, name, category, group and group_product
 * strings, all set by the constructor and read-only afterwards.
 */
package com.sytelio.rephillips.dbhelper;

import io.realm.RealmObject;

/**
 * Cached product. RealmHistoryRepair.showProduct queries the field group by name.
 */
public class OfflineProduct extends RealmObject {
    private int id;
    private String model;
    private String name;
    private String category;
    /**
     * group and group_product are separate fields. Since the constructor takes group first,
     * passing the two strings in swapped order still compiles.
     */
    private String group;
    private String group_product;

    public OfflineProduct() {

    }

    public OfflineProduct(int id, String model, String name, String category, String group, String group_product) {
        this.id = id;
        this.model = model;
        this.name = name;
        this.category = category;
        this.group = group;
        this.group_product = group_product;
    }

    public int getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getGroup() {
        return group;
    }

    public String getGroup_product() {
        return group_product;
    }
}
