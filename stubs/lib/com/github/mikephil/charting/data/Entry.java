// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.data.Entry): one x/y value.
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;

    public Entry(float x, float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
