/*
 * Binds the group_list text view of an AdapterNewStore row to the holder's group_list field, and
 * unbind clears it. unbind may run only once per binding.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterNewStore$ViewHolder_ViewBinding implements Unbinder {
  private AdapterNewStore.ViewHolder target;

  @UiThread
  public AdapterNewStore$ViewHolder_ViewBinding(AdapterNewStore.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in the message.
    target.group_list = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'group_list'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNewStore.ViewHolder target = this.target;
    // A second unbind throws here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_list = null;
  }
}
