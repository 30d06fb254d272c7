/*
 * Connects an AdapterListHistoryRetDistributor row to its views. It assigns nine views to the
 * holder, including the edit and delete icons as ImageViews so the adapter can hide them, and
 * routes taps on those icons to onClickEdit and onClickDelete. unbind clears all nine holder
 * fields, detaches both click listeners and then drops the icon references; it throws if the
 * bindings were already cleared.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterListHistoryRetDistributor$ViewHolder_ViewBinding implements Unbinder {
  private AdapterListHistoryRetDistributor.ViewHolder target;

  private View editView;

  private View hapusView;

  @UiThread
  public AdapterListHistoryRetDistributor$ViewHolder_ViewBinding(
      final AdapterListHistoryRetDistributor.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.place = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'place'", CoordinatorLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group_produk, "field 'group'", TextView.class);
    target.nama_model = Utils.findRequiredViewAsType(source, R.id.nama_model, "field 'nama_model'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", EditText.class);
    // The edit view is both a field and a click target. It is found once, cast to ImageView by
    // castView (which throws if the type differs), and kept in editView for unbind.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClickEdit'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.hapus, "field 'hapus' and method 'onClickDelete'");
    target.hapus = Utils.castView(view, R.id.hapus, "field 'hapus'", ImageView.class);
    hapusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    // card, nik and name form the block that the adapter shows only when an element's getIrisan()
    // is non-null.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.nik = Utils.findRequiredViewAsType(source, R.id.nik, "field 'nik'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterListHistoryRetDistributor.ViewHolder target = this.target;
    // target is nulled first, so a second unbind finds null and throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.place = null;
    target.group = null;
    target.nama_model = null;
    target.qty = null;
    target.edit = null;
    target.hapus = null;
    target.card = null;
    target.nik = null;
    target.name = null;

    editView.setOnClickListener(null);
    editView = null;
    hapusView.setOnClickListener(null);
    hapusView = null;
  }
}
