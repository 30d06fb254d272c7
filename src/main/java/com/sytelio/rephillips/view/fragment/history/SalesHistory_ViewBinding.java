/*
 * Connects the nine buttons of a SalesHistory layout to the fragment's nine click handlers, one
 * DebouncingOnClickListener per button, and keeps each button so that unbind can remove its
 * listener again. Only click methods are bound. SalesHistory has no view fields, so unbind clears
 * nothing on the target itself. Construction and unbind run on the UI thread, and unbind works
 * once.
 */
package com.sytelio.rephillips.view.fragment.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class SalesHistory_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null value is what marks the bindings as
     * already cleared.
     */
    private SalesHistory target;
    /**
     * Each of these nine fields holds the button found for one handler, so that unbind can remove
     * that button's listener.
     */
    private View sellInView;
    private View sellOutView;
    private View distributorView;
    private View consumerView;
    private View freeProductView;
    private View tbatView;
    private View stockView;
    private View displayShareView;
    private View posmView;

    @UiThread
    public SalesHistory_ViewBinding(final SalesHistory target, View source) {
        this.target = target;
        // Reused for every lookup. Each button is saved to its own field before the next lookup
        // overwrites this variable.
        View view;

        // Throws if R.id.sellin is missing from source. The quoted text names the handler that
        // needed it.
        view = Utils.findRequiredView(source, R.id.sellin, "method 'onSellIn'");
        sellInView = view;
        // The debouncing listener drops further clicks, on this view or any other debounced view,
        // until a re-enable step it posts to the main thread has run. A fast double tap therefore
        // opens one HistoryReport rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the final constructor parameter, not the field. This call
                // therefore still reaches the fragment after unbind nulls the field, for as long
                // as the listener stays attached.
                target.onSellIn();
            }
        });

        view = Utils.findRequiredView(source, R.id.sellout, "method 'onSellOut'");
        sellOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSellOut();
            }
        });

        view = Utils.findRequiredView(source, R.id.retdistributor, "method 'onDistributor'");
        distributorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDistributor();
            }
        });

        view = Utils.findRequiredView(source, R.id.retconsumer, "method 'onConsumer'");
        consumerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConsumer();
            }
        });

        view = Utils.findRequiredView(source, R.id.freeproduct, "method 'onFreeProduct'");
        freeProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFreeProduct();
            }
        });

        view = Utils.findRequiredView(source, R.id.tbat, "method 'onTbat'");
        tbatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTbat();
            }
        });

        view = Utils.findRequiredView(source, R.id.stock, "method 'onStock'");
        stockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStock();
            }
        });

        view = Utils.findRequiredView(source, R.id.displayshare, "method 'onDisplayShare'");
        displayShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDisplayShare();
            }
        });

        view = Utils.findRequiredView(source, R.id.posm, "method 'onPosm'");
        posmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPosm();
            }
        });
    }

    @CallSuper @Override
    public void unbind() {
        // Nulling the field first marks the binding as used, so a repeated unbind fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener releases the anonymous class and, with it, that class's captured
        // reference to the fragment.
        sellInView.setOnClickListener(null);
        sellInView = null;

        sellOutView.setOnClickListener(null);
        sellOutView = null;

        distributorView.setOnClickListener(null);
        distributorView = null;

        consumerView.setOnClickListener(null);
        consumerView = null;

        freeProductView.setOnClickListener(null);
        freeProductView = null;

        tbatView.setOnClickListener(null);
        tbatView = null;

        stockView.setOnClickListener(null);
        stockView = null;

        displayShareView.setOnClickListener(null);
        displayShareView = null;

        posmView.setOnClickListener(null);
        posmView = null;
    }
}
