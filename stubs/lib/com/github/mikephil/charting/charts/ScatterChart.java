// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.charts.ScatterChart); the app
// only uses its shape list.
package com.github.mikephil.charting.charts;

public class ScatterChart {

    public enum ScatterShape {
        SQUARE, CIRCLE, TRIANGLE, CROSS, X, CHEVRON_UP, CHEVRON_DOWN;

        public static ScatterShape[] getAllDefaultShapes() {
            return values();
        }
    }
}
