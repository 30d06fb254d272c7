/*
 * Binds rv and empty of a SalesTargetOut to views found in the source view, failing if either id
 * is absent or of another type; unbind clears both fields and throws if it is called a second
 * time.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class SalesTargetOut_ViewBinding implements Unbinder {
  private SalesTargetOut target;

  @UiThread
  public SalesTargetOut_ViewBinding(SalesTargetOut target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesTargetOut target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.empty = null;
  }
}
