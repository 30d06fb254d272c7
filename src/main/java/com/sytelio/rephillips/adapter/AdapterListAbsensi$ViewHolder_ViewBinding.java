/*
 * Connects the views of an attendance row to AdapterListAbsensi.ViewHolder. Each view is looked up
 * by id into a holder field. The card and approved views also get click listeners that call the
 * holder's clickedMethodCallback and clickedApproved. unbind reverses both steps, nulling the
 * fields and detaching the listeners, and it may run only once.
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

public class AdapterListAbsensi$ViewHolder_ViewBinding implements Unbinder {
    private AdapterListAbsensi.ViewHolder target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * holder's fields are cleared.
     */
    private View view2131230821;
    private View view2131230801;

    @UiThread
    public AdapterListAbsensi$ViewHolder_ViewBinding(final AdapterListAbsensi.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.profile = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile'", ImageView.class);
        target.nama = Utils.findRequiredViewAsType(source, R.id.nama, "field 'nama'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.status_absen = Utils.findRequiredViewAsType(source, R.id.status_absen, "field 'status_absen'", TextView.class);
        // The lookup is split into findRequiredView and castView. The untyped view keeps the
        // listener and is remembered, while the holder receives the CardView.
        view = Utils.findRequiredView(source, R.id.card, "field 'cardView' and method 'clickedMethodCallback'");
        target.cardView = Utils.castView(view, R.id.card, "field 'cardView'", CardView.class);
        view2131230821 = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a quick double tap calls the holder method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedMethodCallback();
            }
        });
        target.labelStore = Utils.findRequiredViewAsType(source, R.id.labelStore, "field 'labelStore'", CardView.class);
        view = Utils.findRequiredView(source, R.id.approved, "field 'approved' and method 'clickedApproved'");
        target.approved = Utils.castView(view, R.id.approved, "field 'approved'", CardView.class);
        view2131230801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedApproved();
            }
        });

        target.ket = Utils.findRequiredViewAsType(source, R.id.ket, "field 'ket'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterListAbsensi.ViewHolder target = this.target;
        // A null target means unbind already ran; a second call throws instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profile = null;
        target.nama = null;
        target.status = null;
        target.status_absen = null;
        target.cardView = null;
        target.labelStore = null;
        target.approved = null;
        target.ket = null;

        // Removing the listeners means the views no longer call into the holder.
        view2131230821.setOnClickListener(null);
        view2131230821 = null;
        view2131230801.setOnClickListener(null);
        view2131230801 = null;
    }
}
