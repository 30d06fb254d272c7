/*
 * One saved display-share entry for a store and date, with a Detail row per category holding its
 * Philips and all-brands counts.
 */
package com.sytelio.rephillips.model;

import java.util.List;

public class HistoryDisplayShare {
    int id;
    String date;
    String store_id;
    String store_name_1;
    /**
     * getDetail returns this list itself, not a copy, and it is null if it was never set.
     */
    List<Detail> detail;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name_1() {
        return store_name_1;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    /**
     * Every count is kept as text, like the other history details.
     */
    static public class Detail {
        String category_id;
        String category_name;
        String philips;
        String all;

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getPhilips() {
            return philips;
        }

        /**
         * The two setters change a row's counts in place; because getDetail hands out the same
         * list, the change shows in this object too.
         */
        public void setPhilips(String philips) {
            this.philips = philips;
        }

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }
    }
}
