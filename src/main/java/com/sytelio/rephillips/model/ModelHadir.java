/*
 * An attended day with its check-in time, check-out time and store name as text.
 */
package com.sytelio.rephillips.model;

/**
 * One attended day. date starts with yyyy-MM-dd.
 */
public class ModelHadir {
    /**
     * The day alone is the first ten characters, e.g. "2020-01-05" from a longer value.
     */
    String date;
    String check_in;
    String check_out;
    String store_name;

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
