/*
 * An order request holding a store id, an email, notes and a list of Data lines, each with a
 * model, name, quantity and value.
 */
package com.sytelio.rephillips.model;

import java.util.List;

/**
 * Request body of oos-so: the suggestion order mailed to the store owner.
 */
public class ModelPo {
    int store_id;
    String email;
    String notes;
    List<Data> data;

    public ModelPo(int store_id, String email, String notes, List<Data> data) {
        this.store_id = store_id;
        this.email = email;
        this.notes = notes;
        this.data = data;
    }

    static public class Data {
        String model;
        String name;
        int qty;
        /**
         * value is kept as text while qty is an int.
         */
        String value;

        /**
         * Argument order is model, name, qty, value; model and name are both Strings, so swapping
         * them compiles.
         */
        public Data(String model, String name, int qty, String value) {
            this.model = model;
            this.name = name;
            this.qty = qty;
            this.value = value;
        }
    }
}
