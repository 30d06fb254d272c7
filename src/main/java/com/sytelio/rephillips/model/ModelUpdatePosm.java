package com.sytelio.rephillips.model;

import java.util.List;

/**
 * Request body of sales-delete/9 (posm_id only) and sales-edit/9 (posm_id and quantity). id is the
 * transaction id.
 */
public class ModelUpdatePosm {
    int id;
    List<Data> data;

    public ModelUpdatePosm(int id, List<Data> data) {
        this.id = id;
        this.data = data;
    }

    static public class Data {
        int posm_id;
        int quantity;

        public Data(int posm_id) {
            this.posm_id = posm_id;
        }

        public Data(int posm_id, int quantity) {
            this.posm_id = posm_id;
            this.quantity = quantity;
        }
    }
}
