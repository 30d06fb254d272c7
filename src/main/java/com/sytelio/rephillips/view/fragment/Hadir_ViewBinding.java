/*
 * Fills the Hadir fragment's swipe layout and empty-state image from the inflated view, and clears
 * both on unbind. A second unbind throws.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class Hadir_ViewBinding implements Unbinder {
  private Hadir target;

  @UiThread
  public Hadir_ViewBinding(Hadir target, View source) {
    this.target = target;

    // Both ids are required. A layout lacking either one fails here, before Hadir's onCreateView
    // sets the refresh listener.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Hadir target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.empty = null;
  }
}
