/*
 * Fills an AdapterListPromoRepair.ViewHolder's nama and place fields from its row view by id, and
 * unbind sets them back to null. unbind may run only once per binding; a second call throws.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterListPromoRepair$ViewHolder_ViewBinding implements Unbinder {
  private AdapterListPromoRepair.ViewHolder target;

  @UiThread
  public AdapterListPromoRepair$ViewHolder_ViewBinding(AdapterListPromoRepair.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // the message.
    target.nama = Utils.findRequiredViewAsType(source, R.id.nama, "field 'nama'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'place'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterListPromoRepair.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.nama = null;
    target.place = null;
  }
}
