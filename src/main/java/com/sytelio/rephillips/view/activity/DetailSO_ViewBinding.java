/*
 * Connects DetailSO's annotated fields and its send-button handler to views found under a root
 * view, which defaults to the activity's decor view. The constructor fails if any required id is
 * missing or has the wrong type. unbind clears the fields and the click listener, and a second
 * call throws.
 */
package com.sytelio.rephillips.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class DetailSO_ViewBinding implements Unbinder {
    private DetailSO target;

    private View fabsendView;

    @UiThread
    public DetailSO_ViewBinding(DetailSO target) {
        // Using the decor view as the root searches the whole window for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailSO_ViewBinding(final DetailSO target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
        target.totalqty = Utils.findRequiredViewAsType(source, R.id.totaljumlah, "field 'totalqty'", TextView.class);
        target.totalestimasi = Utils.findRequiredViewAsType(source, R.id.totalestimasi, "field 'totalestimasi'", TextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
        // The button is fetched as a plain View and kept in fabsendView, so unbind can later
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.fabsend, "field 'fabsend' and method 'onClick'");
        target.fabsend = Utils.castView(view, R.id.fabsend, "field 'fabsend'", FloatingActionButton.class);
        fabsendView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps does not open
        // several send dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailSO target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.empty = null;
        target.label = null;
        target.totalqty = null;
        target.totalestimasi = null;
        target.card = null;
        target.fabsend = null;

        // Removing the listener stops the button from holding a reference to the activity through
        // target.
        fabsendView.setOnClickListener(null);
        fabsendView = null;
    }
}
