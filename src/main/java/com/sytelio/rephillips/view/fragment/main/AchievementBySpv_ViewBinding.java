/*
 * Fills AchievementBySpv's pager and tab fields from its inflated view, and later clears them
 * again.
 */
package com.sytelio.rephillips.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AchievementBySpv_ViewBinding implements Unbinder {
  private AchievementBySpv target;

  @UiThread
  public AchievementBySpv_ViewBinding(AchievementBySpv target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has the wrong type, so a layout
    // change fails here at bind time.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPagerise, "field 'viewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tabise, "field 'tab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementBySpv target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tab = null;
  }
}
