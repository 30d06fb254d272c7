/*
 * Connects an AdapterSalesProduct.ViewHolder to the views of its row. The constructor looks up
 * four required views by id and stores them in the holder's fields, then wires the edit and delete
 * buttons to the holder's onClickEdit and onClickDelete. The two clicked views are also kept in
 * fields so that unbind can detach their listeners later. unbind may run only once, because a
 * second call finds the target cleared and throws.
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

public class AdapterSalesProduct$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSalesProduct.ViewHolder target;

  /**
   * Kept only so that unbind can remove the listener set on the edit button.
   */
  private View view2131230894;

  private View view2131230930;

  @UiThread
  public AdapterSalesProduct$ViewHolder_ViewBinding(final AdapterSalesProduct.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.place = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'place'", CoordinatorLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group_produk, "field 'group'", TextView.class);
    target.nama_model = Utils.findRequiredViewAsType(source, R.id.nama_model, "field 'nama_model'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", EditText.class);
    // findRequiredView throws if the row has no view with this id, and the quoted text names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.edit, "method 'onClickEdit'");
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.hapus, "method 'onClickDelete'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSalesProduct.ViewHolder target = this.target;
    // Clearing target first makes any later call fail here, instead of reaching the view fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.place = null;
    target.group = null;
    target.nama_model = null;
    target.qty = null;

    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
  }
}
