/*
 * Binds DetailTargetIn's seventeen view fields from source: fifteen TextViews for the target,
 * actual and achievement cells of weeks one to five, plus the place table and the empty image. No
 * listeners are set, so unbind only has to null these fields and mark the binding as cleared.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class DetailTargetIn_ViewBinding implements Unbinder {
  private DetailTargetIn target;

  @UiThread
  public DetailTargetIn_ViewBinding(DetailTargetIn target, View source) {
    this.target = target;

    // The week1 to week5 fields take the targetw1 to targetw5 ids, while the actual and
    // achievement fields share their ids' names. A missing id or a view that is not a TextView
    // throws and names the field.
    target.week1 = Utils.findRequiredViewAsType(source, R.id.targetw1, "field 'week1'", TextView.class);
    target.week2 = Utils.findRequiredViewAsType(source, R.id.targetw2, "field 'week2'", TextView.class);
    target.week3 = Utils.findRequiredViewAsType(source, R.id.targetw3, "field 'week3'", TextView.class);
    target.week4 = Utils.findRequiredViewAsType(source, R.id.targetw4, "field 'week4'", TextView.class);
    target.week5 = Utils.findRequiredViewAsType(source, R.id.targetw5, "field 'week5'", TextView.class);
    target.actualw1 = Utils.findRequiredViewAsType(source, R.id.actualw1, "field 'actualw1'", TextView.class);
    target.actualw2 = Utils.findRequiredViewAsType(source, R.id.actualw2, "field 'actualw2'", TextView.class);
    target.actualw3 = Utils.findRequiredViewAsType(source, R.id.actualw3, "field 'actualw3'", TextView.class);
    target.actualw4 = Utils.findRequiredViewAsType(source, R.id.actualw4, "field 'actualw4'", TextView.class);
    target.actualw5 = Utils.findRequiredViewAsType(source, R.id.actualw5, "field 'actualw5'", TextView.class);
    target.achievmentw1 = Utils.findRequiredViewAsType(source, R.id.achievmentw1, "field 'achievmentw1'", TextView.class);
    target.achievmentw2 = Utils.findRequiredViewAsType(source, R.id.achievmentw2, "field 'achievmentw2'", TextView.class);
    target.achievmentw3 = Utils.findRequiredViewAsType(source, R.id.achievmentw3, "field 'achievmentw3'", TextView.class);
    target.achievmentw4 = Utils.findRequiredViewAsType(source, R.id.achievmentw4, "field 'achievmentw4'", TextView.class);
    target.achievmentw5 = Utils.findRequiredViewAsType(source, R.id.achievmentw5, "field 'achievmentw5'", TextView.class);
    // place and empty are required as well, because onsuccess toggles their visibility when the
    // overall target is 0.
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTargetIn target = this.target;
    // target is nulled before the fields are cleared, so a second call throws and the binding can
    // be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code in DetailTargetIn must not use them
    // once unbind has run.
    target.week1 = null;
    target.week2 = null;
    target.week3 = null;
    target.week4 = null;
    target.week5 = null;
    target.actualw1 = null;
    target.actualw2 = null;
    target.actualw3 = null;
    target.actualw4 = null;
    target.actualw5 = null;
    target.achievmentw1 = null;
    target.achievmentw2 = null;
    target.achievmentw3 = null;
    target.achievmentw4 = null;
    target.achievmentw5 = null;
    target.place = null;
    target.empty = null;
  }
}
