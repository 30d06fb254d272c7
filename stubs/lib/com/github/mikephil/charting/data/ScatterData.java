// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.data.ScatterData).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterData extends ChartData<IScatterDataSet> {

    /**
     * Computes no value ranges, unlike the library.
     */
    public ScatterData(List<IScatterDataSet> dataSets) {
        super(dataSets);
    }
}
