// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.data.ChartData): the data sets of one chart.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.List;

public abstract class ChartData<T> {

    private final List<T> dataSets;
    private Typeface valueTypeface;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void setValueTypeface(Typeface valueTypeface) {
        this.valueTypeface = valueTypeface;
    }
}
