package com.sytelio.rephillips.model;

import java.util.List;

/**
 * Request body of sales-delete/{3..7} (product_id only) and sales-edit/{3..7} (product_id and
 * quantity). id is the transaction id.
 */
public class ModelUpdateRetDistributor {
    int id;
    List<Data> data;

    public ModelUpdateRetDistributor(int id, List<Data> data) {
        this.id = id;
        this.data = data;
    }

    static public class Data {
        int product_id;
        int quantity;

        public Data(int product_id) {
            this.product_id = product_id;
        }

        public Data(int product_id, int quantity) {
            this.product_id = product_id;
            this.quantity = quantity;
        }
    }
}
