/*
 * Connects an AdapterProductSO.ViewHolder to the six TextViews of its row by id and nulls them on
 * unbind; no click listener is attached.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterProductSO$ViewHolder_ViewBinding implements Unbinder {
  private AdapterProductSO.ViewHolder target;

  @UiThread
  public AdapterProductSO$ViewHolder_ViewBinding(AdapterProductSO.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the row layout
    // must contain all six.
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    target.variant = Utils.findRequiredViewAsType(source, R.id.variant, "field 'variant'", TextView.class);
    target.huruf = Utils.findRequiredViewAsType(source, R.id.huruf, "field 'huruf'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterProductSO.ViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model = null;
    target.variant = null;
    target.huruf = null;
    target.name = null;
    target.value = null;
    target.qty = null;
  }
}
