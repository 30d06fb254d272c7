// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.data.BarDataSet).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private float barBorderWidth;

    /**
     * Stores entries only; the library also computes value ranges.
     */
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setBarBorderWidth(float barBorderWidth) {
        this.barBorderWidth = barBorderWidth;
    }
}
