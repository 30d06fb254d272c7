/*
 * Pairs an int id with a list of Data rows, each keyed by category_id and holding the int counts
 * philips, all and quantity. No constructor sets quantity, so it stays 0 until setQuantity is
 * called. The list is stored as given, not copied.
 */
package com.sytelio.rephillips.model;

import java.util.List;

public class ModelUpdateDS {
    int id;
    List<Data> data;

    public ModelUpdateDS() {
    }

    public ModelUpdateDS(int id, List<Data> data) {
        this.id = id;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Declared static nested, so a Data can be created with plain new Data(...) and needs no
     * enclosing ModelUpdateDS instance.
     */
    static public class Data {
        int category_id;
        int philips;
        int all;
        int quantity;

        /**
         * Leaves philips, all and quantity at 0; for example, new Data(4) reports getPhilips() ==
         * 0 and getAll() == 0.
         */
        public Data(int category_id) {
            this.category_id = category_id;
        }

        public Data(int category_id, int philips, int all) {
            this.category_id = category_id;
            this.philips = philips;
            this.all = all;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public int getPhilips() {
            return philips;
        }

        public void setPhilips(int philips) {
            this.philips = philips;
        }

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
