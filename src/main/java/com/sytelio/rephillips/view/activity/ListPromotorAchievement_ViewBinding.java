/*
 * Connects the views of ListPromotorAchievement to its rv, empty and swipeRefreshLayout fields.
 * The two-argument constructor looks each view up by id in a source view and stores it in the
 * activity. The one-argument form uses the window's decor view as that source. unbind sets those
 * fields back to null and lets itself run only once.
 */
package com.sytelio.rephillips.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class ListPromotorAchievement_ViewBinding implements Unbinder {
  private ListPromotorAchievement target;

  @UiThread
  public ListPromotorAchievement_ViewBinding(ListPromotorAchievement target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListPromotorAchievement_ViewBinding(ListPromotorAchievement target, View source) {
    this.target = target;

    // A missing view or a view of another type makes the lookup fail with an exception that names
    // the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPromotorAchievement target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.empty = null;
    target.swipeRefreshLayout = null;
  }
}
