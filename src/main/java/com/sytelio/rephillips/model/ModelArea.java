/*
 * An area id and name, read only through the two getters.
 */
package com.sytelio.rephillips.model;

public class ModelArea {
    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
