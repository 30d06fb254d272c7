/*
 * Connects an AbsensiSalesman instance to its inflated layout. The constructor finds each required
 * view in source, stores it in the target's fields, and sets click listeners that forward to
 * target.onPlace, onclickAbsen and clickedAddStore. unbind undoes this by clearing those fields
 * and listeners. It can succeed only once per binding, because a second call finds target already
 * null and throws.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AbsensiSalesman_ViewBinding implements Unbinder {
  private AbsensiSalesman target;

  /**
   * The clickable views are kept here so unbind can remove their listeners later. addStore has no
   * field on the target, so addStoreClickable is its only reference.
   */
  private View cardClickable;

  private View absenClickable;

  private View addStoreClickable;

  @UiThread
  public AbsensiSalesman_ViewBinding(AbsensiSalesman target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field or method if the id is
    // absent from source or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card, "field 'card' and method 'onPlace'");
    target.card = Utils.castView(view, R.id.card, "field 'card'", CardView.class);
    cardClickable = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps does not run onPlace
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlace();
      }
    });
    target.kode = Utils.findRequiredViewAsType(source, R.id.kode, "field 'kode'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.storename_1, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.absen, "field 'absensi' and method 'onclickAbsen'");
    target.absensi = Utils.castView(view, R.id.absen, "field 'absensi'", FloatingActionButton.class);
    absenClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAbsen();
      }
    });
    view = Utils.findRequiredView(source, R.id.addStore, "method 'clickedAddStore'");
    addStoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedAddStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsensiSalesman target = this.target;
    // target is nulled before anything is cleared, so a repeated unbind fails at once instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.message = null;
    target.empty = null;
    target.card = null;
    target.kode = null;
    target.name = null;
    target.absensi = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // fragment.
    cardClickable.setOnClickListener(null);
    cardClickable = null;
    absenClickable.setOnClickListener(null);
    absenClickable = null;
    addStoreClickable.setOnClickListener(null);
    addStoreClickable = null;
  }
}
