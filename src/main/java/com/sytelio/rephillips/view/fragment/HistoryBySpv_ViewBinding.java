/*
 * Wires the seven history buttons of a HistoryBySpv fragment to its click handlers. The
 * constructor finds each required view, stores it in its own field, and sets a debounced listener
 * that calls the matching handler on the target. Unbind then removes all seven listeners and nulls
 * the references. No target fields are assigned, so unbind has nothing to clear on the fragment
 * itself.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class HistoryBySpv_ViewBinding implements Unbinder {
  private HistoryBySpv target;

  /**
   * Kept only so unbind can remove the listeners, because the target has no fields for these
   * views.
   */
  private View sellinView;
  private View selloutView;
  private View distributorView;
  private View consumerView;
  private View freeProductView;
  private View tbatView;
  private View sohView;

  @UiThread
  public HistoryBySpv_ViewBinding(final HistoryBySpv target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming the handler, so the layout must contain all
    // seven ids.
    view = Utils.findRequiredView(source, R.id.sellin, "method 'onSellIn'");
    sellinView = view;
    // Debouncing drops a repeat tap that arrives before the previous click has been handled, so
    // one tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.sellout, "method 'onSellOut'");
    selloutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.retdistributor, "method 'onDistributor'");
    distributorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistributor();
      }
    });
    view = Utils.findRequiredView(source, R.id.retconsumer, "method 'onConsumer'");
    consumerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsumer();
      }
    });
    view = Utils.findRequiredView(source, R.id.freeproduct, "method 'onFreeProduct'");
    freeProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFreeProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.tbat, "method 'onTbat'");
    tbatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbat();
      }
    });
    view = Utils.findRequiredView(source, R.id.soh, "method 'onSoh'");
    sohView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unlike the field-binding classes, this checks and nulls the target directly, since no target
    // fields need a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener references the target through the captured final parameter, so removing the
    // listeners releases the fragment.
    sellinView.setOnClickListener(null);
    sellinView = null;
    selloutView.setOnClickListener(null);
    selloutView = null;
    distributorView.setOnClickListener(null);
    distributorView = null;
    consumerView.setOnClickListener(null);
    consumerView = null;
    freeProductView.setOnClickListener(null);
    freeProductView = null;
    tbatView.setOnClickListener(null);
    tbatView = null;
    sohView.setOnClickListener(null);
    sohView = null;
  }
}
