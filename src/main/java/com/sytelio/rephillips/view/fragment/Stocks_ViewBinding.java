/*
 * Wires views from an inflated layout into the fields of a Stocks instance and attaches two click
 * handlers, then undoes all of it on unbind. The constructor looks up each view by id and checks
 * its type, so a missing or wrongly typed view fails at bind time rather than later. unbind nulls
 * the same fields and detaches the listeners. It may run only once per binding.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class Stocks_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null afterwards marks the binding as
   * cleared.
   */
  private Stocks target;

  /**
   * Keeps the chooseproduct view so unbind can remove its click listener.
   */
  private View view2131230846;

  /**
   * Keeps the submit view so unbind can remove its click listener.
   */
  private View view2131231250;

  @UiThread
  public Stocks_ViewBinding(final Stocks target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.placeresult = Utils.findRequiredViewAsType(source, R.id.placeresult, "field 'placeresult'", CardView.class);
    target.groupproduct = Utils.findRequiredViewAsType(source, R.id.groupproduct, "field 'groupproduct'", TextView.class);
    // An untyped lookup is used here because the same view serves both as the typed field and as
    // the click target.
    view = Utils.findRequiredView(source, R.id.chooseproduct, "field 'chooseproduct' and method 'onClickProduct'");
    target.chooseproduct = Utils.castView(view, R.id.chooseproduct, "field 'chooseproduct'", RelativeLayout.class);
    view2131230846 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one tap fires onClickProduct once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickSubmit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", CardView.class);
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.angka = Utils.findRequiredViewAsType(source, R.id.angka, "field 'angka'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Stocks target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.placeresult = null;
    target.groupproduct = null;
    target.chooseproduct = null;
    target.submit = null;
    target.angka = null;
    target.search = null;
    target.empty = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer hold the fragment.
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
  }
}
