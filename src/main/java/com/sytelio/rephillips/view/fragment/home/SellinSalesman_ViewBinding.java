/*
 * Connects a SellinSalesman instance to its inflated layout. The constructor looks up each view by
 * id, casts it to the field's type and assigns it, then wires the unduh and fab views to
 * onClickUnduh and onClickRefresh. unbind reverses this by clearing the fields and both click
 * listeners, so neither side keeps the other reachable.
 */
package com.sytelio.rephillips.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class SellinSalesman_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  private SellinSalesman target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View unduhView;

  private View fabView;

  @UiThread
  public SellinSalesman_ViewBinding(final SellinSalesman target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", TextView.class);
    target.actual = Utils.findRequiredViewAsType(source, R.id.actual, "field 'actual'", TextView.class);
    target.achievement = Utils.findRequiredViewAsType(source, R.id.achievment, "field 'achievement'", TextView.class);
    target.target_pf = Utils.findRequiredViewAsType(source, R.id.target_pf, "field 'target_pf'", TextView.class);
    target.actual_pf = Utils.findRequiredViewAsType(source, R.id.actual_pf, "field 'actual_pf'", TextView.class);
    target.achievement_pf = Utils.findRequiredViewAsType(source, R.id.achievment_pf, "field 'achievement_pf'", TextView.class);
    target.title_sales = Utils.findRequiredViewAsType(source, R.id.title_sales, "field 'title_sales'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", LinearLayout.class);
    // Looked up as a plain View first, so the same reference can be cast for the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.unduh, "field 'unduh' and method 'onClickUnduh'");
    target.unduh = Utils.castView(view, R.id.unduh, "field 'unduh'", LinearLayout.class);
    unduhView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnduh();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClickRefresh'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellinSalesman target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.target = null;
    target.actual = null;
    target.achievement = null;
    target.target_pf = null;
    target.actual_pf = null;
    target.achievement_pf = null;
    target.title_sales = null;
    target.place = null;
    target.unduh = null;
    target.fab = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    unduhView.setOnClickListener(null);
    unduhView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
