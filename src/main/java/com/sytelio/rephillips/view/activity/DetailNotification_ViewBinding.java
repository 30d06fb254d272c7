/*
 * Connects DetailNotification's four text fields to their views by id; unbind() nulls them and
 * throws if it is called twice.
 */
package com.sytelio.rephillips.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class DetailNotification_ViewBinding implements Unbinder {
  private DetailNotification target;

  @UiThread
  public DetailNotification_ViewBinding(DetailNotification target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailNotification_ViewBinding(DetailNotification target, View source) {
    this.target = target;

    target.dari = Utils.findRequiredViewAsType(source, R.id.dari, "field 'dari'", TextView.class);
    target.tanggal = Utils.findRequiredViewAsType(source, R.id.tanggal, "field 'tanggal'", TextView.class);
    // The subject field is bound to the view with the id subjek.
    target.subject = Utils.findRequiredViewAsType(source, R.id.subjek, "field 'subject'", TextView.class);
    target.deskripsi = Utils.findRequiredViewAsType(source, R.id.deskripsi, "field 'deskripsi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailNotification target = this.target;
    // A binding that was already cleared has a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dari = null;
    target.tanggal = null;
    target.subject = null;
    target.deskripsi = null;
  }
}
