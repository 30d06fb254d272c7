/*
 * Fills the ten view fields of an AdapterHistory.ViewHolder from a list_repair_sellin row, and
 * later clears them. The constructor looks up each id inside the source view with
 * Utils.findRequiredViewAsType, checks its type, and assigns it to the holder. unbind nulls every
 * one of those fields and drops the holder reference. A second call throws.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.sytelio.rephillips.R;

public class AdapterHistory$ViewHolder_ViewBinding implements Unbinder {
  private AdapterHistory.ViewHolder target;

  @UiThread
  public AdapterHistory$ViewHolder_ViewBinding(AdapterHistory.ViewHolder target, View source) {
    this.target = target;

    target.dateInsert = Utils.findRequiredViewAsType(source, R.id.dateInsert, "field 'dateInsert'", TextView.class);
    target.timeInsert = Utils.findRequiredViewAsType(source, R.id.timeInsert, "field 'timeInsert'", TextView.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // rv is the nested list of detail lines. The holder constructor gives it a layout manager
    // after this binding has run.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The field fabEdit is bound to the id famEdit, and the error text names the field, not the
    // id.
    target.fabEdit = Utils.findRequiredViewAsType(source, R.id.famEdit, "field 'fabEdit'", FloatingActionButton.class);
    target.placedestination = Utils.findRequiredViewAsType(source, R.id.placedestination, "field 'placedestination'", LinearLayout.class);
    target.store_destination = Utils.findRequiredViewAsType(source, R.id.store_destination, "field 'store_destination'", TextView.class);
    target.placeuser = Utils.findRequiredViewAsType(source, R.id.placeuser, "field 'placeuser'", LinearLayout.class);
    target.promoter = Utils.findRequiredViewAsType(source, R.id.promoter, "field 'promoter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterHistory.ViewHolder target = this.target;
    // The first unbind leaves target null, so calling it again fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateInsert = null;
    target.timeInsert = null;
    target.store = null;
    target.status = null;
    target.rv = null;
    target.fabEdit = null;
    target.placedestination = null;
    target.store_destination = null;
    target.placeuser = null;
    target.promoter = null;
  }
}
