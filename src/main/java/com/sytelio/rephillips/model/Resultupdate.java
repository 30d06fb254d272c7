/*
 * A reply carrying a success flag and a message, both read through getters.
 */
package com.sytelio.rephillips.model;

public class Resultupdate {
    boolean status;
    String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
