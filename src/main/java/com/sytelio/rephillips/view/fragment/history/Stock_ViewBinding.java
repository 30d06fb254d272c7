/*
 * Looks up Stock's rv and noresult views when constructed and nulls them on unbind. No click
 * handlers are bound.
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

public class Stock_ViewBinding implements Unbinder {
    private Stock target;

    @UiThread
    public Stock_ViewBinding(Stock target, View source) {
        this.target = target;

        // Both lookups throw if a view is absent or has the wrong type, so a layout without
        // noresult fails at bind time rather than in onFailure.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.noresult = Utils.findRequiredViewAsType(source, R.id.noresult, "field 'noresult'", ImageView.class);
    }

    @CallSuper @Override
    public void unbind() {
        Stock target = this.target;
        // A second unbind throws. Reading target into a local first keeps the field clearing
        // possible after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.noresult = null;
    }
}
