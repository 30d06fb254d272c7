/*
 * Binds a Sellin instance to its layout. Each view is looked up by id, checked against its field's
 * type and assigned, and the unduh and fab views get debounced click listeners that call
 * onClickUnduh and onClickRefresh. unbind clears every bound field and both listeners, and it may
 * run only once per binding. The lookups run in the order written, so a missing id throws partway
 * through with the earlier fields already set.
 */
package com.sytelio.rephillips.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class Sellin_ViewBinding implements Unbinder {
  private Sellin target;

  private View unduhView;

  private View fabView;

  @UiThread
  public Sellin_ViewBinding(final Sellin target, View source) {
    this.target = target;

    View view;
    // A required id missing from the layout throws here, with the quoted field name in the
    // message.
    target.work = Utils.findRequiredViewAsType(source, R.id.work, "field 'work'", LinearLayout.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", LinearLayout.class);
    // Found as a plain View so the same reference can be cast for the field and also get the
    // listener that unbind later removes.
    view = Utils.findRequiredView(source, R.id.unduh, "field 'unduh' and method 'onClickUnduh'");
    target.unduh = Utils.castView(view, R.id.unduh, "field 'unduh'", LinearLayout.class);
    unduhView = view;
    // Debouncing drops a repeat click that arrives while the previous click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnduh();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClickRefresh'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh();
      }
    });
    // The remaining lookups are plain field bindings with no click handling.
    target.place1 = Utils.findRequiredViewAsType(source, R.id.place1, "field 'place1'", LinearLayout.class);
    target.place2 = Utils.findRequiredViewAsType(source, R.id.place2, "field 'place2'", LinearLayout.class);
    target.place3 = Utils.findRequiredViewAsType(source, R.id.place3, "field 'place3'", LinearLayout.class);
    target.place4 = Utils.findRequiredViewAsType(source, R.id.place4, "field 'place4'", LinearLayout.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.workdays = Utils.findRequiredViewAsType(source, R.id.workdays, "field 'workdays'", TextView.class);
    target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", TextView.class);
    target.actual = Utils.findRequiredViewAsType(source, R.id.actual, "field 'actual'", TextView.class);
    target.actual2 = Utils.findRequiredViewAsType(source, R.id.actual2, "field 'actual2'", TextView.class);
    // The field achievement maps to the id spelled achievment in the layout.
    target.achievement = Utils.findRequiredViewAsType(source, R.id.achievment, "field 'achievement'", TextView.class);
    target.lack = Utils.findRequiredViewAsType(source, R.id.lack, "field 'lack'", TextView.class);
    target.targetperday = Utils.findRequiredViewAsType(source, R.id.targetperday, "field 'targetperday'", TextView.class);
    target.targetpf = Utils.findRequiredViewAsType(source, R.id.targetpf, "field 'targetpf'", TextView.class);
    target.actualpf = Utils.findRequiredViewAsType(source, R.id.actualpf, "field 'actualpf'", TextView.class);
    target.achievpf = Utils.findRequiredViewAsType(source, R.id.achievpf, "field 'achievpf'", TextView.class);
    target.timegone = Utils.findRequiredViewAsType(source, R.id.timegone, "field 'timegone'", TextView.class);
    target.bec = Utils.findRequiredViewAsType(source, R.id.bec, "field 'bec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Sellin target = this.target;
    // target also serves as the bound flag, where null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so any binding added above needs a
    // matching line.
    target.work = null;
    target.place = null;
    target.unduh = null;
    target.fab = null;
    target.place1 = null;
    target.place2 = null;
    target.place3 = null;
    target.place4 = null;
    target.label = null;
    target.workdays = null;
    target.target = null;
    target.actual = null;
    target.actual2 = null;
    target.achievement = null;
    target.lack = null;
    target.targetperday = null;
    target.targetpf = null;
    target.actualpf = null;
    target.achievpf = null;
    target.timegone = null;
    target.bec = null;

    // unduhView and fabView are kept for this step, which drops the listeners that hold the Sellin
    // reference.
    unduhView.setOnClickListener(null);
    unduhView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
