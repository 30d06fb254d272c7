/*
 * Binds the five views of an AdapterStoreView.ViewHolder row by id and releases them on unbind.
 * Each lookup throws if the view is missing or has another type. unbind may run only once, and
 * afterwards this object holds no reference to the holder.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterStoreView$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStoreView.ViewHolder target;

  @UiThread
  public AdapterStoreView$ViewHolder_ViewBinding(AdapterStoreView.ViewHolder target, View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.kode = Utils.findRequiredViewAsType(source, R.id.kode, "field 'kode'", TextView.class);
    target.storename_1 = Utils.findRequiredViewAsType(source, R.id.storename_1, "field 'storename_1'", TextView.class);
    target.alamat = Utils.findRequiredViewAsType(source, R.id.alamat, "field 'alamat'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AdapterStoreView.ViewHolder target = this.target;
    // this.target is cleared before the fields are nulled, so any later unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.image = null;
    target.kode = null;
    target.storename_1 = null;
    target.alamat = null;
  }
}
