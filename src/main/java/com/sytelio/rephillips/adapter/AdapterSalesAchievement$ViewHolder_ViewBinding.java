/*
 * Attaches and detaches an AdapterSalesAchievement row holder's card and five text views. The
 * constructor looks up each view by id in the row, and a missing view fails with the quoted field
 * name. unbind nulls all six fields and the holder reference, so a second call throws
 * IllegalStateException.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterSalesAchievement$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSalesAchievement.ViewHolder target;

  @UiThread
  public AdapterSalesAchievement$ViewHolder_ViewBinding(AdapterSalesAchievement.ViewHolder target,
      View source) {
    this.target = target;

    // The place field is bound to the view with id card.
    target.place = Utils.findRequiredViewAsType(source, R.id.card, "field 'place'", CardView.class);
    target.nama = Utils.findRequiredViewAsType(source, R.id.nama, "field 'nama'", TextView.class);
    target.nik = Utils.findRequiredViewAsType(source, R.id.nik, "field 'nik'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", TextView.class);
    target.achievement = Utils.findRequiredViewAsType(source, R.id.achievement, "field 'achievement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSalesAchievement.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before the fields lets a repeated unbind hit the check above.
    this.target = null;

    target.place = null;
    target.nama = null;
    target.nik = null;
    target.area = null;
    target.region = null;
    target.achievement = null;
  }
}
