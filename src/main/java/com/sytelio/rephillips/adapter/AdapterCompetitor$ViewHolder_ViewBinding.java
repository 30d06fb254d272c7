/*
 * Binds the competitor row's RadioButton into the holder's nama field and clears it on unbind. The
 * row layout must hold R.id.name as a RadioButton, or binding throws.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterCompetitor$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCompetitor.ViewHolder target;

  @UiThread
  public AdapterCompetitor$ViewHolder_ViewBinding(AdapterCompetitor.ViewHolder target,
      View source) {
    this.target = target;

    target.nama = Utils.findRequiredViewAsType(source, R.id.name, "field 'nama'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCompetitor.ViewHolder target = this.target;
    // Unbind is one-shot: the target reference is dropped first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nama = null;
  }
}
