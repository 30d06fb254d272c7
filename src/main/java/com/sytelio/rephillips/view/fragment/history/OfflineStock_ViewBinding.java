/*
 * Connects an OfflineStock's rv and empty fields to the views with those ids, and clears them
 * again on unbind.
 */
package com.sytelio.rephillips.view.fragment.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class OfflineStock_ViewBinding implements Unbinder {
  private OfflineStock target;

  @UiThread
  public OfflineStock_ViewBinding(OfflineStock target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineStock target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.empty = null;
  }
}
