/*
 * Binds ISE_Reporting's pager and tab fields from the ids viewPagerise and tabise, failing on a
 * missing or mistyped view. unbind releases both exactly once.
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

public class ISE_Reporting_ViewBinding implements Unbinder {
  private ISE_Reporting target;

  @UiThread
  public ISE_Reporting_ViewBinding(ISE_Reporting target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPagerise, "field 'viewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tabise, "field 'tab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ISE_Reporting target = this.target;
    // A cleared target means unbind already ran, so a repeat call is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tab = null;
  }
}
