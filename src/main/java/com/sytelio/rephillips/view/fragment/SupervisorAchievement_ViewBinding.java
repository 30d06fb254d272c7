/*
 * Binds the viewpager and tab fields of a SupervisorAchievement to the views with ids viewPagerise
 * and tabise. unbind nulls both fields so the target stops holding the views.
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

public class SupervisorAchievement_ViewBinding implements Unbinder {
  private SupervisorAchievement target;

  @UiThread
  public SupervisorAchievement_ViewBinding(SupervisorAchievement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPagerise, "field 'viewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tabise, "field 'tab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisorAchievement target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tab = null;
  }
}
