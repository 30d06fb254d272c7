/*
 * Looks up the rv, noresult and fab views of a Promo's layout, stores them in the Promo's fields,
 * and sends clicks on fab to the Promo's onClickFab through a debouncing listener. The constructor
 * does all the binding at once. unbind reverses it, works only once, and leaves the Promo's view
 * fields null.
 */
package com.sytelio.rephillips.view.fragment.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class Promo_ViewBinding implements Unbinder {
    private Promo target;
    /**
     * Kept only so that unbind can remove the click listener from the fab view.
     */
    private View fabView;

    @UiThread
    public Promo_ViewBinding(final Promo target, View source) {
        this.target = target;
        View view;
        target.rv= Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.noresult= Utils.findRequiredViewAsType(source, R.id.noresult, "field 'noresult'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClickFab'");
        // findRequiredView throws if R.id.fab is missing, and castView then checks that the view
        // is a FloatingActionButton before it is stored.
        target.fab = Utils.castView(view,R.id.fab,"field 'fab'",FloatingActionButton.class);
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFab();
            }
        });
    }

    @CallSuper @Override
    public void unbind() {
        Promo target = this.target;
        // A second call throws here. The target is read into a local first, so its fields can
        // still be cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv=null;
        target.noresult = null;
        target.fab = null;

        // Removing the listener drops the anonymous class and its captured reference to the Promo.
        fabView.setOnClickListener(null);
        fabView = null;
    }
}
