/*
 * Holds a store id as text, read through its only getter.
 */
package com.sytelio.rephillips.model;

public class ModelGenerateID {
    String store_id;

    public String getStore_id() {
        return store_id;
    }
}
