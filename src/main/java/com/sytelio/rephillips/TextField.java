/*
 * A TextView whose default style comes from the theme's textFieldStyle attribute.
 */
package com.sytelio.rephillips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

class TextField extends TextView
{
    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.textFieldStyle);
    }
}
