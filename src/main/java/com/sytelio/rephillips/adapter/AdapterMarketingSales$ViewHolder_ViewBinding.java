/*
 * Finds the url text view in an AdapterMarketingSales row and stores it in the holder's url field.
 * unbind clears that field and the target, and it throws if called a second time.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterMarketingSales$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMarketingSales.ViewHolder target;

  @UiThread
  public AdapterMarketingSales$ViewHolder_ViewBinding(AdapterMarketingSales.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in the message.
    target.url = Utils.findRequiredViewAsType(source, R.id.url, "field 'url'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMarketingSales.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.url = null;
  }
}
