/*
 * Looks up the Histori pager and tab views by the viewPagerrepair and tabrepair ids and stores
 * them in its fields. unbind nulls them, and throws if the bindings have already been cleared.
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

public class Histori_ViewBinding implements Unbinder {
  private Histori target;

  @UiThread
  public Histori_ViewBinding(Histori target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerrepair, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabrepair, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Histori target = this.target;
    // Checking target catches a second unbind, which would otherwise null fields that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
