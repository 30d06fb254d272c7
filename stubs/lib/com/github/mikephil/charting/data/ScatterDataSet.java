// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.data.ScatterDataSet).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {

    /**
     * Both start unset here; the library defaults to a size of 15 and a square shape.
     */
    private float scatterShapeSize;
    private ScatterChart.ScatterShape scatterShape;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setScatterShapeSize(float scatterShapeSize) {
        this.scatterShapeSize = scatterShapeSize;
    }

    public void setScatterShape(ScatterChart.ScatterShape scatterShape) {
        this.scatterShape = scatterShape;
    }
}
