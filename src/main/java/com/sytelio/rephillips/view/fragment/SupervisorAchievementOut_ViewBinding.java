/*
 * Assigns SupervisorAchievementOut's list and refresh layout from the root view it is given.
 * unbind sets both back to null, and the binding holds no listeners.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

/**
 * Binds SupervisorAchievementOut's list and its pull-to-refresh layout. unbind nulls them and throws if it is called twice.
 */
public class SupervisorAchievementOut_ViewBinding implements Unbinder {
  private SupervisorAchievementOut target;

  @UiThread
  public SupervisorAchievementOut_ViewBinding(SupervisorAchievementOut target, View source) {
    this.target = target;

    // Either lookup raises an error that names its field when the id is absent from the inflated
    // layout, so both ids must stay there.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisorAchievementOut target = this.target;
    // Because target is cleared first, calling unbind twice throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeRefreshLayout = null;
  }
}
