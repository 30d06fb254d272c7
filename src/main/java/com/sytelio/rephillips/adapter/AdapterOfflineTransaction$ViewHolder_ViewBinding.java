/*
 * Connects an offline transaction row's views to the fields of
 * AdapterOfflineTransaction.ViewHolder and releases them again. The constructor sets store,
 * tanggal, product and the upload button in turn. unbind nulls its own reference before the
 * fields, so calling it twice throws IllegalStateException rather than silently clearing again.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

/**
 * Binds the four offline transaction row views and nulls them again on unbind.
 */
public class AdapterOfflineTransaction$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are bound. It is null once unbind has run.
   */
  private AdapterOfflineTransaction.ViewHolder target;

  @UiThread
  public AdapterOfflineTransaction$ViewHolder_ViewBinding(AdapterOfflineTransaction.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if list_offline_transaction lacks the id or the view has another type.
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
    target.tanggal = Utils.findRequiredViewAsType(source, R.id.tanggal, "field 'tanggal'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", TextView.class);
    // The upload view must be a FloatingActionButton in the layout; a view of another type with
    // that id fails the type check and throws.
    target.upload = Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOfflineTransaction.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.store = null;
    target.tanggal = null;
    target.product = null;
    target.upload = null;
  }
}
