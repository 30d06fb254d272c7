/*
 * Assigns PromoterAchievementIn's list, refresh layout and empty-state image from its inflated
 * view by id. unbind nulls them again so the fragment stops referencing those views.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class PromoterAchievementIn_ViewBinding implements Unbinder {
  private PromoterAchievementIn target;

  @UiThread
  public PromoterAchievementIn_ViewBinding(PromoterAchievementIn target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view belongs to another class, naming the
    // field in the error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoterAchievementIn target = this.target;
    // Calling unbind a second time throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeRefreshLayout = null;
    target.empty = null;
  }
}
