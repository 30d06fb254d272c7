/*
 * Connects HistoryPromoter's rv, swipeRefreshLayout and search fields to views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails when an id is missing or has the wrong view type.
 */
package com.sytelio.rephillips.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class HistoryPromoter_ViewBinding implements Unbinder {
  private HistoryPromoter target;

  @UiThread
  public HistoryPromoter_ViewBinding(HistoryPromoter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryPromoter_ViewBinding(HistoryPromoter target, View source) {
    this.target = target;

    // The quoted field names are used only in the failure message when a lookup fails.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryPromoter target = this.target;
    // unbind can succeed once. A second call finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeRefreshLayout = null;
    target.search = null;
  }
}
