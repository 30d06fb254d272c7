/*
 * Binds the area row's single TextView into the holder's groupList field and releases it again.
 * The constructor runs once per holder, and unbind may be called only once after it.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterArea$ViewHolder_ViewBinding implements Unbinder {
  private AdapterArea.ViewHolder target;

  @UiThread
  public AdapterArea$ViewHolder_ViewBinding(AdapterArea.ViewHolder target, View source) {
    this.target = target;

    target.groupList = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterArea.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupList = null;
  }
}
