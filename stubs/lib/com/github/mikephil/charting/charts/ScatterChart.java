// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.charts.ScatterChart); the app
// only uses its shape list.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScatterChart extends View {

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum ScatterShape {
        SQUARE, CIRCLE, TRIANGLE, CROSS, X, CHEVRON_UP, CHEVRON_DOWN;

        public static ScatterShape[] getAllDefaultShapes() {
            return values();
        }
    }
}
