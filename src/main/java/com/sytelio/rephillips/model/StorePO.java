/*
 * Holds one store record: an int id, an int po_needed, two name strings and a String store_id.
 * Values are stored and returned exactly as given, with no checks.
 */
package com.sytelio.rephillips.model;

public class StorePO {
    /**
     * id and store_id are separate fields of different types, and nothing keeps them consistent.
     * po_needed is a plain int, so zero or negative counts are accepted.
     */
    int id, po_needed;
    String store_name_1, store_name_2, store_id;

    public StorePO() {
    }

    public StorePO(int id, int po_needed, String store_name_1, String store_name_2, String store_id) {
        this.id = id;
        this.po_needed = po_needed;
        this.store_name_1 = store_name_1;
        this.store_name_2 = store_name_2;
        this.store_id = store_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPo_needed() {
        return po_needed;
    }

    public void setPo_needed(int po_needed) {
        this.po_needed = po_needed;
    }

    public String getStore_name_1() {
        return store_name_1;
    }

    public void setStore_name_1(String store_name_1) {
        this.store_name_1 = store_name_1;
    }

    public String getStore_name_2() {
        return store_name_2;
    }

    public void setStore_name_2(String store_name_2) {
        this.store_name_2 = store_name_2;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
