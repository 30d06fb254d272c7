/*
 * A transfer request carrying a source store, a destination store and product lines of id and
 * quantity.
 */
package com.sytelio.rephillips.model;

import java.util.List;

/**
 * Request body of sales/6: goods moved from store_id to destination_id.
 */
public class ModelTBAT {
    int store_id;
    int destination_id;
    List<Data> data;

    /**
     * Leaves both ids at 0 and data null.
     */
    public ModelTBAT() {
    }

    public ModelTBAT(int store_id, int destination_id, List<Data> data) {
        this.store_id = store_id;
        this.destination_id = destination_id;
        this.data = data;
    }

    /**
     * Same shape as ModelSales.Data but a separate class, so the two cannot be mixed in one list.
     */
    static public class Data {
        int product_id;
        int quantity;

        public Data(int product_id, int quantity) {
            this.product_id = product_id;
            this.quantity = quantity;
        }
    }
}
