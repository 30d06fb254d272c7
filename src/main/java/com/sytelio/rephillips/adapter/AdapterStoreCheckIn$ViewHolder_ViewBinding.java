/*
 * Attaches an AdapterStoreCheckIn.ViewHolder's name text and check card to the views in one row,
 * and clears both on unbind. No click listeners are set here, because the holder registers its own
 * in its constructor.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterStoreCheckIn$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStoreCheckIn.ViewHolder target;

  @UiThread
  public AdapterStoreCheckIn$ViewHolder_ViewBinding(AdapterStoreCheckIn.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the field name in the message if the id is missing or the view has
    // another type.
    target.nama = Utils.findRequiredViewAsType(source, R.id.nama, "field 'nama'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStoreCheckIn.ViewHolder target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nama = null;
    target.check = null;
  }
}
