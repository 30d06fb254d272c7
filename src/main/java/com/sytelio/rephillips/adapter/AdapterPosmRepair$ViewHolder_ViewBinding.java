/*
 * Binds an AdapterPosmRepair.ViewHolder's six fields to the views of its row layout by id, with no
 * click handlers; the edit button's id is famEdit while its field is fabEdit. Each lookup throws,
 * naming the quoted field, when the view is missing or has another type.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.sytelio.rephillips.R;

public class AdapterPosmRepair$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPosmRepair.ViewHolder target;

  @UiThread
  public AdapterPosmRepair$ViewHolder_ViewBinding(AdapterPosmRepair.ViewHolder target,
      View source) {
    this.target = target;

    target.dateInsert = Utils.findRequiredViewAsType(source, R.id.dateInsert, "field 'dateInsert'", TextView.class);
    target.timeInsert = Utils.findRequiredViewAsType(source, R.id.timeInsert, "field 'timeInsert'", TextView.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // rv is the nested list that the holder's constructor gives a layout manager.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.fabEdit = Utils.findRequiredViewAsType(source, R.id.famEdit, "field 'fabEdit'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPosmRepair.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateInsert = null;
    target.timeInsert = null;
    target.store = null;
    target.status = null;
    target.rv = null;
    target.fabEdit = null;
  }
}
