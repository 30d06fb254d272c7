/*
 * ButterKnife binding for AdapterAbsentSalesman's row holder. The constructor fills seven view
 * fields from the row view and wires the remove and check cards to clickedRemove and onclickCheck.
 * unbind nulls those fields and detaches both listeners. It may run only once per binding; a
 * second call throws.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterAbsentSalesman$ViewHolder_ViewBinding implements Unbinder {
    private AdapterAbsentSalesman.ViewHolder target;

    private View removeView;

    private View checkView;

    @UiThread
    public AdapterAbsentSalesman$ViewHolder_ViewBinding(final AdapterAbsentSalesman.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // message names the field.
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.kode = Utils.findRequiredViewAsType(source, R.id.kode, "field 'kode'", TextView.class);
        target.storename_1 = Utils.findRequiredViewAsType(source, R.id.storename_1, "field 'storename_1'", TextView.class);
        target.alamat = Utils.findRequiredViewAsType(source, R.id.alamat, "field 'alamat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.remove, "field 'btnRemove' and method 'clickedRemove'");
        // remove and check are each looked up once as plain views, then cast for their fields, so
        // one view serves both the field and the listener.
        target.btnRemove = Utils.castView(view, R.id.remove, "field 'btnRemove'", CardView.class);
        removeView = view;
        // The debounced listener ignores a click that arrives right after another, so a fast
        // double tap calls clickedRemove once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedRemove();
            }
        });
        view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'onclickCheck'");
        target.check = Utils.castView(view, R.id.check, "field 'check'", CardView.class);
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickCheck();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterAbsentSalesman.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.card = null;
        target.image = null;
        target.kode = null;
        target.storename_1 = null;
        target.alamat = null;
        target.btnRemove = null;
        target.check = null;

        // Otherwise the views would keep their listeners, and those listeners call back into the
        // holder.
        removeView.setOnClickListener(null);
        removeView = null;
        checkView.setOnClickListener(null);
        checkView = null;
    }
}
