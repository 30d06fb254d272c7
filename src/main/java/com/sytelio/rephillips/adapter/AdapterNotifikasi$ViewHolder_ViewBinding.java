/*
 * Connects a notification row's views to the fields of AdapterNotifikasi.ViewHolder and releases
 * them again. The constructor fills subject, from, date and cv from the inflated row. unbind nulls
 * its own reference first and then each field, so a second call finds the target already null and
 * throws instead of clearing twice.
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

/**
 * Binds the four notification row views and nulls them again on unbind.
 */
public class AdapterNotifikasi$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null marks a binding that is already released.
   */
  private AdapterNotifikasi.ViewHolder target;

  @UiThread
  public AdapterNotifikasi$ViewHolder_ViewBinding(AdapterNotifikasi.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if list_notifikasi lacks the id or the view has another type.
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
    // The date field is looked up under the id tanggal, so the layout id and the field name
    // differ.
    target.date = Utils.findRequiredViewAsType(source, R.id.tanggal, "field 'date'", TextView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNotifikasi.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject = null;
    target.from = null;
    target.date = null;
    target.cv = null;
  }
}
