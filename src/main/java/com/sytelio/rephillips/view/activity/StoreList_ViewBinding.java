/*
 * Connects StoreList's list and two label fields to views found under a root view, and sends
 * clicks on the region and area views to clickedRegion and clickedArea. The two clicked views are
 * kept so that unbind can remove their listeners and clear the fields.
 */
package com.sytelio.rephillips.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class StoreList_ViewBinding implements Unbinder {
  private StoreList target;

  private View view2131231150;

  private View view2131230802;

  @UiThread
  public StoreList_ViewBinding(StoreList target) {
    // This constructor uses the window's decor view as the root, so it only works after
    // setContentView has been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreList_ViewBinding(final StoreList target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes this throw, and the description string names
    // the field in the error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.txt_region = Utils.findRequiredViewAsType(source, R.id.txt_region, "field 'txt_region'", TextView.class);
    target.txt_area = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txt_area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.region, "method 'clickedRegion'");
    view2131231150 = view;
    // The debouncing listener drops a second click that comes right after the first, so one quick
    // double tap cannot start two region loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedRegion();
      }
    });
    view = Utils.findRequiredView(source, R.id.area, "method 'clickedArea'");
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreList target = this.target;
    // Unbinding a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.txt_region = null;
    target.txt_area = null;

    // Removing the listeners stops the views from keeping references to the activity after it is
    // gone.
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
  }
}
