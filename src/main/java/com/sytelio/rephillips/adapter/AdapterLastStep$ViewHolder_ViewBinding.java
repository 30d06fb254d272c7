/*
 * Looks up each view of an AdapterLastStep.ViewHolder row by its resource id and stores it in the
 * holder's fields. unbind later clears those fields again. The constructor must run on the
 * inflated row. Every lookup is required and throws if the id is missing from the source view.
 * unbind may run only once per binding.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sytelio.rephillips.R;

public class AdapterLastStep$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private AdapterLastStep.ViewHolder target;

    @UiThread
    public AdapterLastStep$ViewHolder_ViewBinding(AdapterLastStep.ViewHolder target, View source) {
        this.target = target;

        // Each lookup casts the found view to the given class. The quoted string only names the
        // field in the error raised when the id is missing or the view has another type.
        target.place = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'place'", SwipeRevealLayout.class);
        target.group_product = Utils.findRequiredViewAsType(source, R.id.group_produk, "field 'group_product'", TextView.class);
        target.nama_model = Utils.findRequiredViewAsType(source, R.id.nama_model, "field 'nama_model'", TextView.class);
        target.increase = Utils.findRequiredViewAsType(source, R.id.increase, "field 'increase'", CardView.class);
        target.decrease = Utils.findRequiredViewAsType(source, R.id.decrease, "field 'decrease'", CardView.class);
        target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", CardView.class);
        target.res = Utils.findRequiredViewAsType(source, R.id.res, "field 'res'", RelativeLayout.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterLastStep.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference to the holder before the holder's fields are cleared.
        this.target = null;

        target.place = null;
        target.group_product = null;
        target.nama_model = null;
        target.increase = null;
        target.decrease = null;
        target.qty = null;
        target.add = null;
        target.res = null;
        target.text = null;
    }
}
