/*
 * Wires a CallSalesman to its inflated views. The constructor finds each bound view by id, casts
 * it to the field's type and assigns it to the fragment. It also sets listeners so taps on unduh
 * and fab call onClickUnduh and onClickRefresh. The fragment and both clicked views are held until
 * unbind, which nulls the fragment's view fields and removes both listeners; unbind is allowed
 * once.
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

public class CallSalesman_ViewBinding implements Unbinder {
  private CallSalesman target;

  private View view2131231338;

  private View view2131230908;

  @UiThread
  public CallSalesman_ViewBinding(final CallSalesman target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the field name when the id is
    // absent or the view has another type. A mismatched layout therefore fails during binding.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", TextView.class);
    target.actual = Utils.findRequiredViewAsType(source, R.id.actual, "field 'actual'", TextView.class);
    target.achievement = Utils.findRequiredViewAsType(source, R.id.achievment, "field 'achievement'", TextView.class);
    target.place1 = Utils.findRequiredViewAsType(source, R.id.place1, "field 'place1'", LinearLayout.class);
    target.place2 = Utils.findRequiredViewAsType(source, R.id.place2, "field 'place2'", LinearLayout.class);
    target.place3 = Utils.findRequiredViewAsType(source, R.id.place3, "field 'place3'", LinearLayout.class);
    target.title_sales = Utils.findRequiredViewAsType(source, R.id.title_sales, "field 'title_sales'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.unduh, "field 'unduh' and method 'onClickUnduh'");
    target.unduh = Utils.castView(view, R.id.unduh, "field 'unduh'", LinearLayout.class);
    // Held so unbind can detach the listener from this same view.
    view2131231338 = view;
    // The debouncing listener ignores a click that comes before the previous click's reset has run
    // on the main thread, so a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnduh();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClickRefresh'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view2131230908 = view;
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
    CallSalesman target = this.target;
    // Calling unbind twice fails here rather than touching cleared fields.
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

    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
  }
}
