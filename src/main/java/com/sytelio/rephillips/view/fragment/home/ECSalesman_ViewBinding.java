/*
 * Connects an ECSalesman to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's field, and sends clicks on unduh and fab to onClickUnduh and
 * onClickRefresh. unbind reverses this by clearing the fields and listeners, and it may run only
 * once per binding.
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

public class ECSalesman_ViewBinding implements Unbinder {
  private ECSalesman target;

  private View unduhView;
  private View fabView;

  @UiThread
  public ECSalesman_ViewBinding(final ECSalesman target, View source) {
    this.target = target;

    View view;
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", TextView.class);
    target.actual = Utils.findRequiredViewAsType(source, R.id.actual, "field 'actual'", TextView.class);
    // The layout id R.id.achievment feeds the field achievement; the id must match the layout
    // exactly.
    target.achievement = Utils.findRequiredViewAsType(source, R.id.achievment, "field 'achievement'", TextView.class);
    target.place1 = Utils.findRequiredViewAsType(source, R.id.place1, "field 'place1'", LinearLayout.class);
    target.place2 = Utils.findRequiredViewAsType(source, R.id.place2, "field 'place2'", LinearLayout.class);
    target.place3 = Utils.findRequiredViewAsType(source, R.id.place3, "field 'place3'", LinearLayout.class);
    target.title_sales = Utils.findRequiredViewAsType(source, R.id.title_sales, "field 'title_sales'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", LinearLayout.class);
    // A required lookup throws when the id is absent, using the description string in its message.
    view = Utils.findRequiredView(source, R.id.unduh, "field 'unduh' and method 'onClickUnduh'");
    target.unduh = Utils.castView(view, R.id.unduh, "field 'unduh'", LinearLayout.class);
    // The clickable views are kept so unbind can detach their listeners after the fragment fields
    // are cleared.
    unduhView = view;
    // The debouncing listener ignores a repeat click arriving before the previous one is
    // processed, so a double tap sends one request.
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
    ECSalesman target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.target = null;
    target.actual = null;
    target.achievement = null;
    target.place1 = null;
    target.place2 = null;
    target.place3 = null;
    target.title_sales = null;
    target.place = null;
    target.unduh = null;
    target.fab = null;

    // Detaching the listeners stops them from holding the fragment, which they reach through the
    // final target captured in the constructor.
    unduhView.setOnClickListener(null);
    unduhView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
