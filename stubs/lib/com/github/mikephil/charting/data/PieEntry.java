// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.data.PieEntry): a slice value with its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value, String label) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
