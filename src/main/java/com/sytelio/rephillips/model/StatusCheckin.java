package com.sytelio.rephillips.model;

/**
 * Reply of get-check-in: status is true when the user has an open check-in, which the other
 * fields describe (is_store 1 for a store, 0 for a place, as sent in CheckIn).
 */
public class StatusCheckin {
    boolean status;
    int store_id;
    String store_name;
    int is_store;
    String check_in;

    public boolean isStatus() {
        return status;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getIs_store() {
        return is_store;
    }

    public String getCheck_in() {
        return check_in;
    }
}
