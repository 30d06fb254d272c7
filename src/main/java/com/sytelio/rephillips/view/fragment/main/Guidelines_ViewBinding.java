/*
 * Assigns the Guidelines pager and tab fields from the inflated layout by id, throwing if either
 * view is missing or of another type. unbind clears both once and throws on a repeat call.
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

public class Guidelines_ViewBinding implements Unbinder {
  private Guidelines target;

  @UiThread
  public Guidelines_ViewBinding(Guidelines target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPagerguidelines, "field 'viewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tabguidelines, "field 'tab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Guidelines target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released after the layout is torn down.
    target.viewpager = null;
    target.tab = null;
  }
}
