/*
 * Finds each of InputStocks' annotated views by id under a root view, assigns them to its fields
 * and wires chooseproduct and submit clicks to onClickProduct and onClickSubmit. unbind reverses
 * this by clearing the fields and both click listeners.
 */
package com.sytelio.rephillips.view.activity;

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

public class InputStocks_ViewBinding implements Unbinder {
  private InputStocks target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View chooseproductView;

  private View submitView;

  @UiThread
  public InputStocks_ViewBinding(InputStocks target) {
    // Uses the window's decor view as the root, so the bound ids must be in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputStocks_ViewBinding(final InputStocks target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // message names the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.placeresult = Utils.findRequiredViewAsType(source, R.id.placeresult, "field 'placeresult'", CardView.class);
    target.groupproduct = Utils.findRequiredViewAsType(source, R.id.groupproduct, "field 'groupproduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseproduct, "field 'chooseproduct' and method 'onClickProduct'");
    target.chooseproduct = Utils.castView(view, R.id.chooseproduct, "field 'chooseproduct'", RelativeLayout.class);
    chooseproductView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap calls
    // onClickProduct only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickSubmit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", CardView.class);
    submitView = view;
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
    InputStocks target = this.target;
    // target is cleared first, so a second call to unbind throws instead of clearing the fields
    // again.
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

    chooseproductView.setOnClickListener(null);
    chooseproductView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
