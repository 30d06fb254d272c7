/*
 * Connects an AdapterListHistorySellin row to its views: it assigns the container, the group and
 * model labels and the quantity field to the holder, and routes taps on the edit and delete icons
 * to onClickEdit and onClickDelete. The icons are held only as plain views so that unbind can
 * detach their listeners. unbind clears every reference and throws if it already ran.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterListHistorySellin$ViewHolder_ViewBinding implements Unbinder {
  private AdapterListHistorySellin.ViewHolder target;

  private View editView;

  private View hapusView;

  @UiThread
  public AdapterListHistorySellin$ViewHolder_ViewBinding(final AdapterListHistorySellin.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.place = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'place'", CoordinatorLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group_produk, "field 'group'", TextView.class);
    target.nama_model = Utils.findRequiredViewAsType(source, R.id.nama_model, "field 'nama_model'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", EditText.class);
    // The description string names only the method because the holder has no field for this view;
    // findRequiredView throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.edit, "method 'onClickEdit'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.hapus, "method 'onClickDelete'");
    hapusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterListHistorySellin.ViewHolder target = this.target;
    // Nulling target first marks the binding as released, so a repeated unbind throws instead of
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.place = null;
    target.group = null;
    target.nama_model = null;
    target.qty = null;

    editView.setOnClickListener(null);
    editView = null;
    hapusView.setOnClickListener(null);
    hapusView = null;
  }
}
