/*
 * Fills SellIn's rv and empty fields from its layout and clears them again on unbind. No listeners
 * are attached.
 */
package com.sytelio.rephillips.view.fragment.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class SellIn_ViewBinding implements Unbinder {
    private SellIn target;

    @UiThread
    public SellIn_ViewBinding(SellIn target, View source) {
        this.target = target;

        // Each lookup throws if its view is missing or is not of the requested type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    }

    @CallSuper @Override
    public void unbind() {
        SellIn target = this.target;
        // A second unbind throws. The local copy lets the fields be nulled after this.target is
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.empty = null;
    }
}
