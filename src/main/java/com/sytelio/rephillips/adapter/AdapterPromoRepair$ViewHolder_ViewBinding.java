/*
 * Connects an AdapterPromoRepair.ViewHolder to the eleven views of its row, from the photo and
 * progress bar through the text fields to the nested RecyclerView. unbind nulls all of them and
 * may run only once.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterPromoRepair$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a repeated unbind throws instead of clearing the fields again.
   */
  private AdapterPromoRepair.ViewHolder target;

  @UiThread
  public AdapterPromoRepair$ViewHolder_ViewBinding(AdapterPromoRepair.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws while the holder is
    // being built, before any row is bound.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.dateInsert = Utils.findRequiredViewAsType(source, R.id.dateInsert, "field 'dateInsert'", TextView.class);
    target.timeInsert = Utils.findRequiredViewAsType(source, R.id.timeInsert, "field 'timeInsert'", TextView.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
    target.jenispromo = Utils.findRequiredViewAsType(source, R.id.jenispromo, "field 'jenispromo'", TextView.class);
    target.keterangan = Utils.findRequiredViewAsType(source, R.id.keterangan, "field 'keterangan'", TextView.class);
    target.periodeStart = Utils.findRequiredViewAsType(source, R.id.periodeStart, "field 'periodeStart'", TextView.class);
    target.periodeEnd = Utils.findRequiredViewAsType(source, R.id.periodeEnd, "field 'periodeEnd'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // rv must be set here, because the holder's constructor configures rv straight after binding.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPromoRepair.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.progressBar = null;
    target.dateInsert = null;
    target.timeInsert = null;
    target.store = null;
    target.jenispromo = null;
    target.keterangan = null;
    target.periodeStart = null;
    target.periodeEnd = null;
    target.status = null;
    target.rv = null;
  }
}
