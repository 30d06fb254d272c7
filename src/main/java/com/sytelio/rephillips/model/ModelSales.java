package com.sytelio.rephillips.model;

import java.util.List;

/**
 * Request body of sales/{1..5}, sellin-with-date, soh and soh-with-date. irisan is the partner's
 * user id (0 = none); date is "year-month-day" without zero padding.
 */
public class ModelSales {
    int store_id;
    int irisan;
    String date;
    List<Data> data;

    public ModelSales() {
    }

    public ModelSales(int store_id, List<Data> data) {
        this.store_id = store_id;
        this.data = data;
    }

    public ModelSales(int store_id, int irisan, List<Data> data) {
        this.store_id = store_id;
        this.irisan = irisan;
        this.data = data;
    }

    public ModelSales(int store_id, String date, List<Data> data) {
        this.store_id = store_id;
        this.date = date;
        this.data = data;
    }

    static public class Data {
        int product_id;
        int quantity;

        public Data(int product_id, int quantity) {
            this.product_id = product_id;
            this.quantity = quantity;
        }
    }
}
