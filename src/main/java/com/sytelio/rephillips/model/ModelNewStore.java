package com.sytelio.rephillips.model;

/**
 * One choice of a picker on the new-store form.
 */
public class ModelNewStore {
    String name;

    public ModelNewStore(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
