// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting.utils.ColorTemplate): ready-made colour sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Holds only two of the library's colour sets; the library's class also has others, such as
 * JOYFUL_COLORS and PASTEL_COLORS.
 */
public class ColorTemplate {

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(193, 37, 82), Color.rgb(255, 102, 0), Color.rgb(245, 199, 0),
            Color.rgb(106, 150, 31), Color.rgb(179, 100, 53)
    };

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(192, 255, 140), Color.rgb(255, 247, 140), Color.rgb(255, 208, 140),
            Color.rgb(140, 234, 255), Color.rgb(255, 140, 157)
    };
}
