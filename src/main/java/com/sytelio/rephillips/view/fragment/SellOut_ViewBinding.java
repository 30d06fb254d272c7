/*
 * Connects a SellOut fragment to its layout. It binds the message TextView and attaches click
 * listeners that forward each of six buttons to its handler method. Each clicked view is kept in
 * its own field so unbind can detach its listener. After that, a stray click can no longer reach a
 * fragment that has been unbound.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class SellOut_ViewBinding implements Unbinder {
  private SellOut target;

  /**
   * These six fields each hold one button bound in the constructor; unbind uses them to remove
   * that button's listener.
   */
  private View view2131231189;

  private View view2131231190;

  private View view2131231156;

  private View view2131231155;

  private View view2131230921;

  private View view2131231283;

  @UiThread
  public SellOut_ViewBinding(final SellOut target, View source) {
    this.target = target;

    // Reused for every lookup; each result is copied to its own field right after it is found.
    View view;
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // The description string names the handler in the error raised if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.sellin, "method 'onSellIn'");
    view2131231189 = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so one fast double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.sellout, "method 'onSellOut'");
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.retdistributor, "method 'onDistributor'");
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistributor();
      }
    });
    view = Utils.findRequiredView(source, R.id.retconsumer, "method 'onConsumer'");
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsumer();
      }
    });
    view = Utils.findRequiredView(source, R.id.freeproduct, "method 'onFreeProduct'");
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFreeProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.tbat, "method 'onTbat'");
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellOut target = this.target;
    // A second unbind throws rather than dereferencing the cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;

    // The listener is cleared before the field is nulled, since once nulled the view can no longer
    // be reached to detach it.
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
  }
}
