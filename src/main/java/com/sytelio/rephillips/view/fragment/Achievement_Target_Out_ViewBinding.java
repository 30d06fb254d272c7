/*
 * Fills Achievement_Target_Out's viewpager and tab fields from the viewPagerise and tabise views
 * of source, and unbind nulls them again. Each lookup throws, naming the field, if the view is
 * absent or has another type.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class Achievement_Target_Out_ViewBinding implements Unbinder {
  private Achievement_Target_Out target;

  @UiThread
  public Achievement_Target_Out_ViewBinding(Achievement_Target_Out target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPagerise, "field 'viewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tabise, "field 'tab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Achievement_Target_Out target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tab = null;
  }
}
