/*
 * Connects HistoryReport's rv and noresult fields to views, searching the activity's decor view
 * when no source view is given. unbind sets both fields to null. A missing or mistyped id makes
 * findRequiredViewAsType fail. A second unbind call throws IllegalStateException.
 */
package com.sytelio.rephillips.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class HistoryReport_ViewBinding implements Unbinder {
  private HistoryReport target;

  @UiThread
  public HistoryReport_ViewBinding(HistoryReport target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryReport_ViewBinding(HistoryReport target, View source) {
    this.target = target;

    // The quoted field name is used only in the failure message when a lookup fails.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.noresult = Utils.findRequiredViewAsType(source, R.id.noresult, "field 'noresult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryReport target = this.target;
    // Guards against clearing twice, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.noresult = null;
  }
}
