/*
 * Wires an AdapterListHistorySellout.ViewHolder to its inflated row. The constructor looks up four
 * views by id and stores them in the holder's fields. It also attaches click listeners to the edit
 * and hapus views, which call the holder's onClickEdit and onClickDelete. unbind reverses this by
 * nulling the holder's fields and detaching both listeners; it may run only once, after the
 * constructor.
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

public class AdapterListHistorySellout$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private AdapterListHistorySellout.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the edit view.
   */
  private View view2131230894;

  /**
   * Kept only so unbind can remove the click listener from the hapus view.
   */
  private View view2131230930;

  @UiThread
  public AdapterListHistorySellout$ViewHolder_ViewBinding(
      final AdapterListHistorySellout.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.place = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'place'", CoordinatorLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group_produk, "field 'group'", TextView.class);
    target.nama_model = Utils.findRequiredViewAsType(source, R.id.nama_model, "field 'nama_model'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit, "method 'onClickEdit'");
    view2131230894 = view;
    // The debouncing listener swallows rapid repeat clicks, so a double tap does not call
    // onClickEdit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.hapus, "method 'onClickDelete'");
    view2131230930 = view;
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
    AdapterListHistorySellout.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind fails at this check instead of
    // touching views that were already released.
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
