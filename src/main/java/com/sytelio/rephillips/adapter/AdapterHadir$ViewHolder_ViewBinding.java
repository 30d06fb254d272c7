/*
 * Fills the five view fields of an AdapterHadir.ViewHolder from its row view, and later clears
 * them. The constructor looks up each id inside the given source view with
 * Utils.findRequiredViewAsType and stores the view on the holder. unbind sets the same fields to
 * null, so it must not run twice.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterHadir$ViewHolder_ViewBinding implements Unbinder {
  private AdapterHadir.ViewHolder target;

  @UiThread
  public AdapterHadir$ViewHolder_ViewBinding(AdapterHadir.ViewHolder target, View source) {
    this.target = target;

    target.lbltanggal = Utils.findRequiredViewAsType(source, R.id.lbltanggal, "field 'lbltanggal'", TextView.class);
    target.lblcheckin = Utils.findRequiredViewAsType(source, R.id.lblcheckin, "field 'lblcheckin'", TextView.class);
    target.lblcheckout = Utils.findRequiredViewAsType(source, R.id.lblcheckout, "field 'lblcheckout'", TextView.class);
    target.lbltempat = Utils.findRequiredViewAsType(source, R.id.lbltempat, "field 'lbltempat'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list_hadir, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterHadir.ViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lbltanggal = null;
    target.lblcheckin = null;
    target.lblcheckout = null;
    target.lbltempat = null;
    target.list = null;
  }
}
