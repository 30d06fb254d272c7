/*
 * Assigns the Home fragment's pager, tab strip, welcome text and check-in text from the inflated
 * layout, and nulls them on unbind.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class Home_ViewBinding implements Unbinder {
  private Home target;

  @UiThread
  public Home_ViewBinding(Home target, View source) {
    this.target = target;

    // All four ids are required, so a layout missing any of them fails here with a message naming
    // the field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPagerise, "field 'viewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tabise, "field 'tab'", TabLayout.class);
    target.welcome = Utils.findRequiredViewAsType(source, R.id.txt_welcome, "field 'welcome'", TextView.class);
    target.txt_checkin = Utils.findRequiredViewAsType(source, R.id.txt_checkin, "field 'txt_checkin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home target = this.target;
    // Throwing on a second call keeps unbind from running twice against an already cleared
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tab = null;
    target.welcome = null;
    target.txt_checkin = null;
  }
}
