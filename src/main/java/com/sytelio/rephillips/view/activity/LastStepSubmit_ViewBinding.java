/*
 * Connects LastStepSubmit to its layout. It looks up rv, partner, card, nik, name and role in the
 * source view and attaches click listeners that call onClickPartner, clickedSubmit and
 * onCLickDelete. unbind undoes this once, clearing the fields and listeners. The one-argument
 * constructor uses the activity window's decor view as the source.
 */
package com.sytelio.rephillips.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class LastStepSubmit_ViewBinding implements Unbinder {
  private LastStepSubmit target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231099;

  private View view2131231250;

  private View view2131230877;

  @UiThread
  public LastStepSubmit_ViewBinding(LastStepSubmit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LastStepSubmit_ViewBinding(final LastStepSubmit target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // partner is both a bound field and a click target, so one lookup serves both the field
    // assignment and the listener.
    view = Utils.findRequiredView(source, R.id.partner, "field 'partner' and method 'onClickPartner'");
    target.partner = Utils.castView(view, R.id.partner, "field 'partner'", CardView.class);
    view2131231099 = view;
    // DebouncingOnClickListener filters repeated taps in quick succession, so one burst of taps
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPartner();
      }
    });
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.nik = Utils.findRequiredViewAsType(source, R.id.nik, "field 'nik'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'clickedSubmit'");
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onCLickDelete'");
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LastStepSubmit target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails this check and
    // throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.partner = null;
    target.card = null;
    target.nik = null;
    target.name = null;
    target.role = null;

    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
  }
}
