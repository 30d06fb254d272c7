/*
 * Wires Profile's view fields to the views of its inflated layout and clears them again. The
 * constructor looks up each id in the source view and assigns the matching field. unbind nulls
 * those same fields so the fragment stops holding the views.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Profile_ViewBinding implements Unbinder {
  private Profile target;

  @UiThread
  public Profile_ViewBinding(Profile target, View source) {
    this.target = target;

    // Fails if the layout lacks this id or the view is not of the requested class; the quoted
    // field name goes into that error message.
    target.txtNamaProfile = Utils.findRequiredViewAsType(source, R.id.namaprofile, "field 'txtNamaProfile'", TextView.class);
    target.txtNik = Utils.findRequiredViewAsType(source, R.id.nik, "field 'txtNik'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'txtEmail'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'txtStatus'", TextView.class);
    target.join_date = Utils.findRequiredViewAsType(source, R.id.join_date, "field 'join_date'", TextView.class);
    target.grading = Utils.findRequiredViewAsType(source, R.id.grading, "field 'grading'", TextView.class);
    target.sertifikat = Utils.findRequiredViewAsType(source, R.id.sertifikat, "field 'sertifikat'", TextView.class);
    target.fotoprofile = Utils.findRequiredViewAsType(source, R.id.fotoprofile, "field 'fotoprofile'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Profile target = this.target;
    // A second unbind call throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNamaProfile = null;
    target.txtNik = null;
    target.txtEmail = null;
    target.txtStatus = null;
    target.join_date = null;
    target.grading = null;
    target.sertifikat = null;
    target.fotoprofile = null;
  }
}
