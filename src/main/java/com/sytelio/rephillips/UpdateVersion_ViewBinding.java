/*
 * ButterKnife binding for UpdateVersion. It looks up the update view and routes its debounced
 * clicks to onUpdate; unbind detaches the listener and drops the references.
 */
package com.sytelio.rephillips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateVersion_ViewBinding implements Unbinder {
    private UpdateVersion target;

    private View updateView;

    @UiThread
    public UpdateVersion_ViewBinding(UpdateVersion target) {
        // Activities bind against the window's decor view, so lookups search the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateVersion_ViewBinding(final UpdateVersion target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no update view; the description names the bound method in that
        // error.
        view = Utils.findRequiredView(source, R.id.update, "method 'onUpdate'");
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpdate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateVersion target = this.target;
        // A second unbind call fails here instead of dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        updateView.setOnClickListener(null);
        updateView = null;
    }
}
