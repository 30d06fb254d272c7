/*
 * ButterKnife-style view binding for Posm. The constructor looks up each required view by id,
 * stores it in the matching fragment field and wires debounced click listeners to onClickProduct
 * and onClickSubmit. unbind reverses this by clearing the fields and listeners.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class Posm_ViewBinding implements Unbinder {
  private Posm target;

  private View chooseproductView;

  private View submitView;

  /**
   * Throws if a required view id is missing from source or has the wrong type.
   */
  @UiThread
  public Posm_ViewBinding(final Posm target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.placeresult = Utils.findRequiredViewAsType(source, R.id.placeresult, "field 'placeresult'", CardView.class);
    view = Utils.findRequiredView(source, R.id.chooseproduct, "field 'chooseproduct' and method 'onClickProduct'");
    target.chooseproduct = Utils.castView(view, R.id.chooseproduct, "field 'chooseproduct'", RelativeLayout.class);
    // The clicked views are kept so that unbind can detach their listeners.
    chooseproductView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // handled, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickSubmit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", FloatingActionButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.groupproduct = Utils.findRequiredViewAsType(source, R.id.groupproduct, "field 'groupproduct'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Posm target = this.target;
    // A second unbind fails here, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.placeresult = null;
    target.chooseproduct = null;
    target.submit = null;
    target.groupproduct = null;

    // Detaching the listeners stops them from calling into the fragment after unbind.
    chooseproductView.setOnClickListener(null);
    chooseproductView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
