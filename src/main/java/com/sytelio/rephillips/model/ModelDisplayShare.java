package com.sytelio.rephillips.model;

import java.util.List;

/**
 * Request body of displayshare: per category the Philips count and the count of all brands.
 */
public class ModelDisplayShare {
    int store_id;
    List<Data> data;

    public ModelDisplayShare(int store_id, List<Data> data) {
        this.store_id = store_id;
        this.data = data;
    }

    static public class Data {
        int category_id;
        int philips;
        int all;

        public Data(int category_id, int philips, int all) {
            this.category_id = category_id;
            this.philips = philips;
            this.all = all;
        }

        public int getPhilips() {
            return philips;
        }

        public int getAll() {
            return all;
        }
    }
}
