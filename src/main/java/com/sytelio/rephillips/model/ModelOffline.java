/*
 * A read-only snapshot of an offline transaction and its product lines, filled through the
 * constructors and read back through getters.
 */
package com.sytelio.rephillips.model;

import java.util.List;

/**
 * Screen copy of an offline transaction kept in Realm (dbhelper.OfflineTransaction). Note that
 * mode comes before storename here.
 */
public class ModelOffline {
    int id;
    int store_id;
    /**
     * year, date and day are kept as three separate ints, not one date value, and the constructor
     * takes them in that order.
     */
    int year;
    int date;
    int day;
    int mode;
    String storename;
    List<Data> data;

    /**
     * Every argument is stored as given. data keeps a reference to the caller's list, so later
     * changes to that list show through getData.
     */
    public ModelOffline(int id, int store_id, int year, int date, int day, int mode, String storename, List<Data> data) {
        this.id = id;
        this.store_id = store_id;
        this.year = year;
        this.date = date;
        this.day = day;
        this.mode = mode;
        this.storename = storename;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public int getStore_id() {
        return store_id;
    }

    public int getYear() {
        return year;
    }

    public int getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public int getMode() {
        return mode;
    }

    public String getStorename() {
        return storename;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Each line keeps the group, category and product names next to product_id and quantity.
     * groupname has no underscore, while category_name and product_name do.
     */
    static public class Data {
        int product_id;
        int quantity;
        String groupname;
        String category_name;
        String product_name;

        /**
         * The three Strings come in the order group, category, product; since they share a type,
         * mixing them up still compiles.
         */
        public Data(int product_id, int quantity, String groupname, String category_name, String product_name) {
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
}
