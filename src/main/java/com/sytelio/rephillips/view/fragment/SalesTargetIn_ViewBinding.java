/*
 * Assigns SalesTargetIn's list from the root view it is given, and unbind sets it back to null.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

/**
 * Binds SalesTargetIn's list. unbind nulls it and throws if it is called twice.
 */
public class SalesTargetIn_ViewBinding implements Unbinder {
  private SalesTargetIn target;

  @UiThread
  public SalesTargetIn_ViewBinding(SalesTargetIn target, View source) {
    this.target = target;

    // Raises an error naming the field if the layout has no view with this id.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesTargetIn target = this.target;
    // target is nulled first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
