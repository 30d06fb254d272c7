/*
 * Attaches an AdapterStore.ViewHolder's three text fields to the views in one store row, and
 * clears them on unbind. The constructor requires each id to be present and to be a TextView.
 * unbind may run only once, and after it the holder's fields are null.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterStore$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStore.ViewHolder target;

  @UiThread
  public AdapterStore$ViewHolder_ViewBinding(AdapterStore.ViewHolder target, View source) {
    this.target = target;

    // The field nama is filled from the view with id kode, not from an id of its own name.
    target.nama = Utils.findRequiredViewAsType(source, R.id.kode, "field 'nama'", TextView.class);
    target.storename_1 = Utils.findRequiredViewAsType(source, R.id.storename_1, "field 'storename_1'", TextView.class);
    target.alamat = Utils.findRequiredViewAsType(source, R.id.alamat, "field 'alamat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStore.ViewHolder target = this.target;
    // A second unbind fails here, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nama = null;
    target.storename_1 = null;
    target.alamat = null;
  }
}
