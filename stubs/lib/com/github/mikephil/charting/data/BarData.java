// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.data.BarData).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float barWidth;

    /**
     * Unlike the library, computes no value ranges here.
     */
    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
