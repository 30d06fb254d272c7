/*
 * Wires one POSM repair row holder: it fills the holder's five view fields and routes taps on the
 * edit and hapus views to the holder's onClickEdit and onClickDelete. The two views that get
 * listeners are kept in fields so that unbind can take the listeners off again. ButterKnife.bind
 * in the holder's constructor creates this object and returns it as the holder's Unbinder.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterISERepair$ViewHolder_ViewBinding implements Unbinder {
    private AdapterISERepair.ViewHolder target;

    /**
     * Holds the edit view so unbind can detach its listener.
     */
    private View view2131230894;

    /**
     * Holds the hapus view for the same reason.
     */
    private View view2131230930;

    @UiThread
    public AdapterISERepair$ViewHolder_ViewBinding(final AdapterISERepair.ViewHolder target, View source) {
        this.target = target;

        View view;
        // place takes the swipe_layout id and image takes imagepovos; each lookup throws
        // IllegalStateException if the id is absent or the type differs.
        target.place = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'place'", CoordinatorLayout.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group_produk, "field 'group'", TextView.class);
        target.nama_model = Utils.findRequiredViewAsType(source, R.id.nama_model, "field 'nama_model'", TextView.class);
        target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", EditText.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.imagepovos, "field 'image'", ImageView.class);
        // The quoted method name is used only in the error message if the edit view is missing.
        view = Utils.findRequiredView(source, R.id.edit, "method 'onClickEdit'");
        view2131230894 = view;
        // DebouncingOnClickListener drops clicks that arrive before its post to the main thread
        // has re-enabled clicks, so a quick double tap calls onClickEdit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.hapus, "method 'onClickDelete'");
        view2131230930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDelete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterISERepair.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.place = null;
        target.group = null;
        target.nama_model = null;
        target.qty = null;
        target.image = null;

        // Listeners are removed before the fields are nulled, so the views no longer refer back to
        // target.
        view2131230894.setOnClickListener(null);
        view2131230894 = null;
        view2131230930.setOnClickListener(null);
        view2131230930 = null;
    }
}
