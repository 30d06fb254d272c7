// Stand-in for chthai64's SwipeRevealLayout (com.chauthai.swipereveallayout.SwipeRevealLayout): a
// plain FrameLayout; the app only sets its background.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
