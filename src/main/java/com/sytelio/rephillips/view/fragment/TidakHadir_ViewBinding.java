/*
 * Connects a TidakHadir fragment to its inflated layout. It fills the swipeRefreshLayout and empty
 * fields and routes clicks on the fab view to onClickFab. unbind reverses all three steps and can
 * run only once.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class TidakHadir_ViewBinding implements Unbinder {
  private TidakHadir target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View fabView;

  @UiThread
  public TidakHadir_ViewBinding(final TidakHadir target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    // The fab is required even though no field holds it, because the fragment needs it for the
    // click method.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onClickFab'");
    fabView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so one tap triggers at most one getData request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TidakHadir target = this.target;
    // Guards against double unbinding, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.empty = null;

    // Removing the listener drops the listener's reference to the fragment.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
