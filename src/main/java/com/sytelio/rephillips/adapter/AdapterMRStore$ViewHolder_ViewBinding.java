/*
 * Binds an AdapterMRStore.ViewHolder's groupList and nama fields to the group_list and name views
 * of its row, and unbind nulls them again. The nama field is found through the id name. unbind may
 * run only once.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterMRStore$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMRStore.ViewHolder target;

  @UiThread
  public AdapterMRStore$ViewHolder_ViewBinding(AdapterMRStore.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted text names
    // the field in that error.
    target.groupList = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", TextView.class);
    target.nama = Utils.findRequiredViewAsType(source, R.id.name, "field 'nama'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMRStore.ViewHolder target = this.target;
    // A second unbind throws here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupList = null;
    target.nama = null;
  }
}
