// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.components.Legend): keeps the settings it is given.
package com.github.mikephil.charting.components;

public class Legend {

    /**
     * Each enum here has one constant; the library's have more, such as LEFT, CENTER and RIGHT for
     * horizontal alignment.
     */
    public enum LegendPosition {
        ABOVE_CHART_CENTER
    }

    public enum LegendHorizontalAlignment {
        RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendOrientation {
        VERTICAL
    }

    private LegendPosition position;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendVerticalAlignment verticalAlignment;
    private LegendOrientation orientation;
    private boolean drawInside;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }
}
