/*
 * Binds the image and close-button views of a POSM gallery row into AdapterGalleryPosm.ViewHolder;
 * the adapter wires the clicks, not this class. unbind nulls both fields and throws
 * IllegalStateException on a second call, because the first call clears target.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterGalleryPosm$ViewHolder_ViewBinding implements Unbinder {
  private AdapterGalleryPosm.ViewHolder target;

  @UiThread
  public AdapterGalleryPosm$ViewHolder_ViewBinding(AdapterGalleryPosm.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required and fail at bind time if the list_posm_gallery row lacks the id or
    // holds a different view type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.closeImage = Utils.findRequiredViewAsType(source, R.id.closeImage, "field 'closeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGalleryPosm.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.closeImage = null;
  }
}
