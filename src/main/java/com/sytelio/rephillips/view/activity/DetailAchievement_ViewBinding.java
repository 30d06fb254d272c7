/*
 * Connects DetailAchievement's annotated view fields to the views with the matching ids; unbind()
 * clears them and throws if it is called twice.
 */
package com.sytelio.rephillips.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class DetailAchievement_ViewBinding implements Unbinder {
  private DetailAchievement target;

  @UiThread
  public DetailAchievement_ViewBinding(DetailAchievement target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailAchievement_ViewBinding(DetailAchievement target, View source) {
    this.target = target;

    // Throws when the id is missing from the layout or the view has a different type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.nama = Utils.findRequiredViewAsType(source, R.id.nama, "field 'nama'", TextView.class);
    target.nik = Utils.findRequiredViewAsType(source, R.id.nik, "field 'nik'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.achievement = Utils.findRequiredViewAsType(source, R.id.achievement, "field 'achievement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAchievement target = this.target;
    // The cleared target marks the binding as spent, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.nama = null;
    target.nik = null;
    target.role = null;
    target.status = null;
    target.achievement = null;
  }
}
