/*
 * Connects a FeedbackTrainingSPV to its inflated layout. The constructor looks up the list,
 * refresh layout and search box by id, stores them in the fragment's fields, and hooks the otherMs
 * button to clickedOtherMS. unbind reverses each of these steps and may run only once.
 */
package com.sytelio.rephillips.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class FeedbackTrainingSPV_ViewBinding implements Unbinder {
  private FeedbackTrainingSPV target;

  /**
   * Held so that unbind can remove the click listener from this same button.
   */
  private View view2131231088;

  @UiThread
  public FeedbackTrainingSPV_ViewBinding(final FeedbackTrainingSPV target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.otherMs, "method 'clickedOtherMS'");
    view2131231088 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // open OtherMS twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOtherMS();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackTrainingSPV target = this.target;
    // Once target has been cleared, a second unbind throws instead of running the teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeRefreshLayout = null;
    target.search = null;

    view2131231088.setOnClickListener(null);
    view2131231088 = null;
  }
}
