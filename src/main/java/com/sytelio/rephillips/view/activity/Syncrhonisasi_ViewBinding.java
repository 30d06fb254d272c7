/*
 * Binds the Syncrhonisasi screen's views to its fields and wires three card views to its click
 * handlers, using Butter Knife helpers that throw if a required view is missing or has the wrong
 * type. The constructor looks every view up under one source view. unbind later clears those
 * fields and detaches the listeners, so it may run only once for each binding.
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

public class Syncrhonisasi_ViewBinding implements Unbinder {
  private Syncrhonisasi target;

  /**
   * Holds the syncstore card so unbind can remove its click listener; the next two fields do the
   * same for syncgroup and syncproduct.
   */
  private View view2131231258;

  private View view2131231256;

  private View view2131231257;

  @UiThread
  public Syncrhonisasi_ViewBinding(Syncrhonisasi target) {
    // Uses the activity's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Syncrhonisasi_ViewBinding(final Syncrhonisasi target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.syncstore, "field 'syncstore' and method 'onclickStore'");
    target.syncstore = Utils.castView(view, R.id.syncstore, "field 'syncstore'", CardView.class);
    view2131231258 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onclickStore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickStore();
      }
    });
    target.itemstore = Utils.findRequiredViewAsType(source, R.id.itemstore, "field 'itemstore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.syncgroup, "field 'syncgroup' and method 'onClickgroup'");
    target.syncgroup = Utils.castView(view, R.id.syncgroup, "field 'syncgroup'", CardView.class);
    view2131231256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickgroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.syncproduct, "field 'syncproduct' and method 'onClickProduct'");
    target.syncproduct = Utils.castView(view, R.id.syncproduct, "field 'syncproduct'", CardView.class);
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProduct();
      }
    });
    target.itemgroup = Utils.findRequiredViewAsType(source, R.id.itemgroup, "field 'itemgroup'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Syncrhonisasi target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syncstore = null;
    target.itemstore = null;
    target.syncgroup = null;
    target.syncproduct = null;
    target.itemgroup = null;
    target.rv = null;
    target.time = null;

    // Clearing the listeners stops the cards from holding the anonymous listeners that reference
    // the activity.
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131231256.setOnClickListener(null);
    view2131231256 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
  }
}
