/*
 * Binds the name TextView of a product-group row into AdapterGroupProduct.ViewHolder. On unbind it
 * clears the field and drops the target, so a repeated unbind throws IllegalStateException.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterGroupProduct$ViewHolder_ViewBinding implements Unbinder {
  private AdapterGroupProduct.ViewHolder target;

  @UiThread
  public AdapterGroupProduct$ViewHolder_ViewBinding(AdapterGroupProduct.ViewHolder target,
      View source) {
    this.target = target;

    // The holder field is named groupList, while the view id is group_list from the shared row
    // layout.
    target.groupList = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGroupProduct.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupList = null;
  }
}
