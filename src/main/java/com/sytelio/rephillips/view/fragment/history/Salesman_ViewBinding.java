/*
 * Attaches debouncing click listeners to the sellin and stock buttons of a Salesman layout,
 * sending them to onSellIn and onSellOut. Both buttons are kept so that unbind can remove the
 * listeners, and unbind works only once.
 */
package com.sytelio.rephillips.view.fragment.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class Salesman_ViewBinding implements Unbinder {
    private Salesman target;
    private View sellInView;
    private View stockView;

    @UiThread
    public Salesman_ViewBinding(final Salesman target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.sellin, "method 'onSellIn'");
        sellInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSellIn();
            }
        });

        // The stock button is routed to onSellOut. The quoted text names that handler in the error
        // if R.id.stock is missing.
        view = Utils.findRequiredView(source, R.id.stock, "method 'onSellOut'");
        stockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured constructor parameter, so it keeps reaching the
                // fragment after unbind nulls the field, until the listener below is removed.
                target.onSellOut();
            }
        });
    }

    @CallSuper @Override
    public void unbind() {
        // A second unbind throws. Nulling target before the listeners are removed marks the
        // binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        sellInView.setOnClickListener(null);
        sellInView = null;

        stockView.setOnClickListener(null);
        stockView = null;
    }
}
