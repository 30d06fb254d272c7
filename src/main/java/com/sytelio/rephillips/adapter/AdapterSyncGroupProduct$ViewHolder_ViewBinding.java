/*
 * Assigns the label1 and itemgroup text views of an AdapterSyncGroupProduct.ViewHolder row from
 * the source view. unbind nulls both fields once, and a repeat call throws IllegalStateException.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterSyncGroupProduct$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSyncGroupProduct.ViewHolder target;

  @UiThread
  public AdapterSyncGroupProduct$ViewHolder_ViewBinding(AdapterSyncGroupProduct.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or if the view found is not a TextView.
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.itemgroup = Utils.findRequiredViewAsType(source, R.id.itemgroup, "field 'itemgroup'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AdapterSyncGroupProduct.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label1 = null;
    target.itemgroup = null;
  }
}
