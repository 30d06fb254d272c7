/*
 * A transaction header (id, date, user, store) with a list of Detail rows, one per product line,
 * where each row may carry a nested Irisan.
 */
package com.sytelio.rephillips.model;

import java.util.List;

/**
 * One sales transaction in the history (sell in, sell out, returns, free product, TBAT, stock).
 * store_destination_name_1 is only set for TBAT.
 */
public class ModelHistory {
    int id;
    String date;
    String user_name;
    /**
     * store_id is text here, unlike the int store ids in the request bodies, so compare it as a
     * string or parse it first.
     */
    String store_id;
    String store_name_1;
    String store_destination_name_1;
    /**
     * getDetail returns this list itself, so edits made through setQuantity show up in this
     * object.
     */
    List<Detail> detail;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name_1() {
        return store_name_1;
    }

    public String getStore_destination_name_1() {
        return store_destination_name_1;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    /**
     * irisan is the partner the sale was shared with, or null.
     */
    static public class Detail {
        int product_id;
        String product_name;
        String group_name;
        String category_name;
        int quantity;
        Irisan irisan;

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getCategory_name() {
            return category_name;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * The only setter; it changes a row's quantity in place.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * May return null, so check it before calling getNik or getName.
         */
        public Irisan getIrisan() {
            return irisan;
        }
    }

    /**
     * Static nested, so it can be created without a ModelHistory instance.
     */
    static public class Irisan {
        String nik;
        String name;

        public String getNik() {
            return nik;
        }

        public String getName() {
            return name;
        }
    }
}
