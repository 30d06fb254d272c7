/*
 * Connects InputISE's viewpager and tab fields to views, searching the activity's decor view when
 * no source view is given. unbind sets both fields to null. A missing or mistyped id makes
 * findRequiredViewAsType fail. A second unbind call throws IllegalStateException.
 */
package com.sytelio.rephillips.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class InputISE_ViewBinding implements Unbinder {
  private InputISE target;

  @UiThread
  public InputISE_ViewBinding(InputISE target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputISE_ViewBinding(InputISE target, View source) {
    this.target = target;

    // The quoted field name is used only in the failure message when a lookup fails.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPagerise, "field 'viewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tabise, "field 'tab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputISE target = this.target;
    // Guards against clearing twice, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tab = null;
  }
}
