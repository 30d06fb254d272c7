/*
 * Binds the four text views of an AdapterListCheck row by looking up each id in the row view and
 * assigning it to the holder, and releases them again in unbind. The constructor must run before
 * unbind, and unbind works only once: a second call throws.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterListCheck$ViewHolder_ViewBinding implements Unbinder {
  private AdapterListCheck.ViewHolder target;

  @UiThread
  public AdapterListCheck$ViewHolder_ViewBinding(AdapterListCheck.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not a
    // TextView; the quoted text names the field in that error.
    target.checkin = Utils.findRequiredViewAsType(source, R.id.checkin, "field 'checkin'", TextView.class);
    target.alamat_in = Utils.findRequiredViewAsType(source, R.id.alamat_in, "field 'alamat_in'", TextView.class);
    target.checkout = Utils.findRequiredViewAsType(source, R.id.checkout, "field 'checkout'", TextView.class);
    target.alamat_out = Utils.findRequiredViewAsType(source, R.id.alamat_out, "field 'alamat_out'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterListCheck.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkin = null;
    target.alamat_in = null;
    target.checkout = null;
    target.alamat_out = null;
  }
}
