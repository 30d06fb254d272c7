/*
 * Looks up the profile image and the nama, status and role text views of an
 * AdapterListPromoterFeedback row and stores them in its ViewHolder. unbind clears those four
 * fields again. The constructor must run before unbind, and unbind works only once.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterListPromoterFeedback$ViewHolder_ViewBinding implements Unbinder {
  private AdapterListPromoterFeedback.ViewHolder target;

  @UiThread
  public AdapterListPromoterFeedback$ViewHolder_ViewBinding(
      AdapterListPromoterFeedback.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile'", ImageView.class);
    target.nama = Utils.findRequiredViewAsType(source, R.id.nama, "field 'nama'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterListPromoterFeedback.ViewHolder target = this.target;
    // A null target means unbind already ran, so repeated calls throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile = null;
    target.nama = null;
    target.status = null;
    target.role = null;
  }
}
