/*
 * Connects the achievement detail row's layout to its holder. Four LinearLayout sections and
 * twenty TextViews are looked up by id and assigned to holder fields, and unbind sets each one
 * back to null. Binding throws if any id is missing or has the wrong type, so list_detail_achiev
 * must keep all twenty-four views. The fields are grouped by section (da, pc, mcc), each with
 * target, actual, pf target, pf actual and two achievement texts, plus the store name and id.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterDetailAchiev$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the binding as already released.
   */
  private AdapterDetailAchiev.ViewHolder target;

  @UiThread
  public AdapterDetailAchiev$ViewHolder_ViewBinding(AdapterDetailAchiev.ViewHolder target,
      View source) {
    this.target = target;

    // Section containers are bound first; the adapter hides or shows them from each row's targets.
    target.placeda = Utils.findRequiredViewAsType(source, R.id.placeda, "field 'placeda'", LinearLayout.class);
    target.placepc = Utils.findRequiredViewAsType(source, R.id.placepc, "field 'placepc'", LinearLayout.class);
    target.placemcc = Utils.findRequiredViewAsType(source, R.id.placemcc, "field 'placemcc'", LinearLayout.class);
    target.placestore = Utils.findRequiredViewAsType(source, R.id.placestore, "field 'placestore'", LinearLayout.class);
    target.target_da = Utils.findRequiredViewAsType(source, R.id.target_da, "field 'target_da'", TextView.class);
    target.actual_da = Utils.findRequiredViewAsType(source, R.id.actual_da, "field 'actual_da'", TextView.class);
    target.target_pf_da = Utils.findRequiredViewAsType(source, R.id.target_pf_da, "field 'target_pf_da'", TextView.class);
    target.actual_pf_da = Utils.findRequiredViewAsType(source, R.id.actual_pf_da, "field 'actual_pf_da'", TextView.class);
    // The layout id is spelled achievment_da while the field is achievement_da. The id must match
    // the layout, not the field name.
    target.achievement_da = Utils.findRequiredViewAsType(source, R.id.achievment_da, "field 'achievement_da'", TextView.class);
    target.achievmentpfda = Utils.findRequiredViewAsType(source, R.id.achievmentpfda, "field 'achievmentpfda'", TextView.class);
    target.target_pc = Utils.findRequiredViewAsType(source, R.id.target_pc, "field 'target_pc'", TextView.class);
    target.actual_pc = Utils.findRequiredViewAsType(source, R.id.actual_pc, "field 'actual_pc'", TextView.class);
    target.target_pf_pc = Utils.findRequiredViewAsType(source, R.id.target_pf_pc, "field 'target_pf_pc'", TextView.class);
    target.actual_pf_pc = Utils.findRequiredViewAsType(source, R.id.actual_pf_pc, "field 'actual_pf_pc'", TextView.class);
    target.achievement_pc = Utils.findRequiredViewAsType(source, R.id.achievment_pc, "field 'achievement_pc'", TextView.class);
    target.achievmentpfpc = Utils.findRequiredViewAsType(source, R.id.achievmentpfpc, "field 'achievmentpfpc'", TextView.class);
    target.target_mcc = Utils.findRequiredViewAsType(source, R.id.target_mcc, "field 'target_mcc'", TextView.class);
    target.actual_mcc = Utils.findRequiredViewAsType(source, R.id.actual_mcc, "field 'actual_mcc'", TextView.class);
    target.target_pf_mcc = Utils.findRequiredViewAsType(source, R.id.target_pf_mcc, "field 'target_pf_mcc'", TextView.class);
    target.actual_pf_mcc = Utils.findRequiredViewAsType(source, R.id.actual_pf_mcc, "field 'actual_pf_mcc'", TextView.class);
    target.achievement_mcc = Utils.findRequiredViewAsType(source, R.id.achievment_mcc, "field 'achievement_mcc'", TextView.class);
    target.achievmentpfmcc = Utils.findRequiredViewAsType(source, R.id.achievmentpfmcc, "field 'achievmentpfmcc'", TextView.class);
    // The store name and id texts belong to no section and are filled on every bind.
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.storeid = Utils.findRequiredViewAsType(source, R.id.storeid, "field 'storeid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDetailAchiev.ViewHolder target = this.target;
    // A second unbind finds the reference already cleared and throws, so each binding is released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the holder stops holding the row's
    // views. Any binding added above needs a matching line here.
    target.placeda = null;
    target.placepc = null;
    target.placemcc = null;
    target.placestore = null;
    target.target_da = null;
    target.actual_da = null;
    target.target_pf_da = null;
    target.actual_pf_da = null;
    target.achievement_da = null;
    target.achievmentpfda = null;
    target.target_pc = null;
    target.actual_pc = null;
    target.target_pf_pc = null;
    target.actual_pf_pc = null;
    target.achievement_pc = null;
    target.achievmentpfpc = null;
    target.target_mcc = null;
    target.actual_mcc = null;
    target.target_pf_mcc = null;
    target.actual_pf_mcc = null;
    target.achievement_mcc = null;
    target.achievmentpfmcc = null;
    target.store_name = null;
    target.storeid = null;
  }
}
