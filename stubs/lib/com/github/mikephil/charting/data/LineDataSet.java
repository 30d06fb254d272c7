// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.data.LineDataSet).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private float lineWidth;
    private boolean drawCircles = true;
    private int circleColor;
    private float circleRadius;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * Stored as given; the library clamps the width to 0.2–10 and converts it from dp to pixels.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }
}
