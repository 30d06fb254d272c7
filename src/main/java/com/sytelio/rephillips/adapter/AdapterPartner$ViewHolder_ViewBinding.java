package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

/**
 * Binds the three partner row views and nulls them again on unbind.
 */
public class AdapterPartner$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPartner.ViewHolder target;

  @UiThread
  public AdapterPartner$ViewHolder_ViewBinding(AdapterPartner.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if list_partner lacks the id or the view has another type.
    target.nik = Utils.findRequiredViewAsType(source, R.id.nik, "field 'nik'", TextView.class);
    target.nama = Utils.findRequiredViewAsType(source, R.id.nama, "field 'nama'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPartner.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nik = null;
    target.nama = null;
    target.role = null;
  }
}
