/*
 * Connects a DisplayShare fragment to its inflated layout. The constructor looks up five required
 * views by id, stores them in the target's fields, and attaches debounced click handlers to the
 * product chooser and the submit button. It also keeps the two clickable views here, so that
 * unbind can detach their listeners after nulling the target's fields. Unbind must run at most
 * once.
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

public class DisplayShare_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private DisplayShare target;

  private View chooseproductView;
  private View submitView;

  @UiThread
  public DisplayShare_ViewBinding(final DisplayShare target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.placeresult = Utils.findRequiredViewAsType(source, R.id.placeresult, "field 'placeresult'", CardView.class);
    target.groupproduct = Utils.findRequiredViewAsType(source, R.id.groupproduct, "field 'groupproduct'", TextView.class);
    // The lookup fails with an error naming this field and method if the id is missing, so the
    // layout must contain chooseproduct.
    view = Utils.findRequiredView(source, R.id.chooseproduct, "field 'chooseproduct' and method 'onClickProduct'");
    target.chooseproduct = Utils.castView(view, R.id.chooseproduct, "field 'chooseproduct'", RelativeLayout.class);
    chooseproductView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClickProduct runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'clickedSubmit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", FloatingActionButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayShare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.placeresult = null;
    target.groupproduct = null;
    target.chooseproduct = null;
    target.submit = null;

    // Removing the listeners stops these views from holding the anonymous handlers, which
    // reference the target.
    chooseproductView.setOnClickListener(null);
    chooseproductView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
