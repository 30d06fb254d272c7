/*
 * Assigns ListAbsensiSPV's list, refresh layout and search box from the root view it is given, and
 * unbind sets all three back to null. The binding keeps only target.
 */
package com.sytelio.rephillips.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

/**
 * Binds ListAbsensiSPV's list, its pull-to-refresh layout and the search box. unbind nulls them and
 * throws if it is called twice.
 */
public class ListAbsensiSPV_ViewBinding implements Unbinder {
  private ListAbsensiSPV target;

  @UiThread
  public ListAbsensiSPV_ViewBinding(ListAbsensiSPV target, View source) {
    this.target = target;

    // Each lookup raises an error naming its field when the id is absent, so rv,
    // swipe_refresh_layout and search must all stay in the fragment's layout.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAbsensiSPV target = this.target;
    // Clearing target first makes any later unbind throw rather than run on a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeRefreshLayout = null;
    target.search = null;
  }
}
