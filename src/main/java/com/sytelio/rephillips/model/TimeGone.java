/*
 * Wraps a single int, timegone, with get/set access; the no-argument constructor leaves it at 0.
 */
package com.sytelio.rephillips.model;

public class TimeGone {
    int timegone;

    public TimeGone() {
    }

    public TimeGone(int timegone) {
        this.timegone = timegone;
    }

    public int getTimegone() {
        return timegone;
    }

    public void setTimegone(int timegone) {
        this.timegone = timegone;
    }
}
