/*
 * Connects an AdapterListDSRepair row to its views: it assigns the container, the product-group
 * label and the two number fields to the holder, and routes taps on the edit and delete icons to
 * the holder's onClickEdit and onClickDelete. The two clicked views are kept in fields so that
 * unbind can detach their listeners. unbind then clears every reference and throws if it is called
 * a second time.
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

public class AdapterListDSRepair$ViewHolder_ViewBinding implements Unbinder {
  private AdapterListDSRepair.ViewHolder target;

  private View editView;

  private View hapusView;

  @UiThread
  public AdapterListDSRepair$ViewHolder_ViewBinding(final AdapterListDSRepair.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.place = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'place'", CoordinatorLayout.class);
    target.group_produk = Utils.findRequiredViewAsType(source, R.id.group_produk, "field 'group_produk'", TextView.class);
    // The qty field is looked up by R.id.all, matching the holder's @BindView(R.id.all), not by an
    // id named qty.
    target.qty = Utils.findRequiredViewAsType(source, R.id.all, "field 'qty'", EditText.class);
    target.philips = Utils.findRequiredViewAsType(source, R.id.philips, "field 'philips'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit, "method 'onClickEdit'");
    editView = view;
    // ButterKnife's DebouncingOnClickListener swallows clicks that arrive in quick succession, so
    // a fast double tap reaches onClickEdit once.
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
    AdapterListDSRepair.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.place = null;
    target.group_produk = null;
    target.qty = null;
    target.philips = null;

    editView.setOnClickListener(null);
    editView = null;
    hapusView.setOnClickListener(null);
    hapusView = null;
  }
}
