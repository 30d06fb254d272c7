/*
 * Fills a FeedbackTraining's list, refresh layout and search fields from its inflated layout,
 * failing if any required id is missing or has the wrong type. unbind clears them again. No click
 * handlers are attached.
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

public class FeedbackTraining_ViewBinding implements Unbinder {
  private FeedbackTraining target;

  @UiThread
  public FeedbackTraining_ViewBinding(FeedbackTraining target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackTraining target = this.target;
    // Clearing target first makes any later unbind throw, so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the fragment instance stays alive.
    target.rv = null;
    target.swipeRefreshLayout = null;
    target.search = null;
  }
}
