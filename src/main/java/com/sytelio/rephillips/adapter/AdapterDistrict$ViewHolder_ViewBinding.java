/*
 * Binds the single name TextView of a district row into AdapterDistrict.ViewHolder and clears it
 * again on unbind, which throws if it is called a second time.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterDistrict$ViewHolder_ViewBinding implements Unbinder {
  private AdapterDistrict.ViewHolder target;

  @UiThread
  public AdapterDistrict$ViewHolder_ViewBinding(AdapterDistrict.ViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row layout lacks group_list or if that view is not a TextView.
    target.group_list = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'group_list'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDistrict.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_list = null;
  }
}
