/*
 * Connects a SellinSales instance to the views of its layout: it looks up each annotated field by
 * id and attaches debounced click listeners to chooseproduct and submit, which call onClickProduct
 * and onClickSubmit. unbind reverses this by nulling the fields and detaching both listeners, and
 * a second call to unbind throws.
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

public class SellinSales_ViewBinding implements Unbinder {
  private SellinSales target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View chooseproductClick;

  private View submitClick;

  @UiThread
  public SellinSales_ViewBinding(final SellinSales target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, so the
    // source has to be the fragment_sellin_sales view.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.placeresult = Utils.findRequiredViewAsType(source, R.id.placeresult, "field 'placeresult'", CardView.class);
    target.groupproduct = Utils.findRequiredViewAsType(source, R.id.groupproduct, "field 'groupproduct'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.chooseproduct, "field 'chooseproduct' and method 'onClickProduct'");
    target.chooseproduct = Utils.castView(view, R.id.chooseproduct, "field 'chooseproduct'", RelativeLayout.class);
    chooseproductClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from opening
    // the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickSubmit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", CardView.class);
    submitClick = view;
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
    SellinSales target = this.target;
    // target is cleared before the fields, so calling unbind a second time reaches the throw.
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

    chooseproductClick.setOnClickListener(null);
    chooseproductClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
