/*
 * Wires the seven views of an AdapterTidakHadir.ViewHolder row from the source view and releases
 * them on unbind. The four check icons, the date label, the status text and the row container are
 * each looked up as a required view of a fixed type. The holder's list field is filled from the
 * list_tidakhadir id, so the field name and the id differ.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterTidakHadir$ViewHolder_ViewBinding implements Unbinder {
  private AdapterTidakHadir.ViewHolder target;

  @UiThread
  public AdapterTidakHadir$ViewHolder_ViewBinding(AdapterTidakHadir.ViewHolder target,
      View source) {
    this.target = target;

    target.checksakit = Utils.findRequiredViewAsType(source, R.id.checksakit, "field 'checksakit'", ImageView.class);
    target.checkizin = Utils.findRequiredViewAsType(source, R.id.checkizin, "field 'checkizin'", ImageView.class);
    target.checkalfa = Utils.findRequiredViewAsType(source, R.id.checkalfa, "field 'checkalfa'", ImageView.class);
    target.checkoff = Utils.findRequiredViewAsType(source, R.id.checkoff, "field 'checkoff'", ImageView.class);
    target.lbltanggaltdkhadir = Utils.findRequiredViewAsType(source, R.id.lbltanggaltdkhadir, "field 'lbltanggaltdkhadir'", TextView.class);
    target.appketerangan = Utils.findRequiredViewAsType(source, R.id.appketerangan, "field 'appketerangan'", TextView.class);
    // The description string calls the field 'list', and that name appears in the exception
    // message if the list_tidakhadir view is missing.
    target.list = Utils.findRequiredViewAsType(source, R.id.list_tidakhadir, "field 'list'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AdapterTidakHadir.ViewHolder target = this.target;
    // unbind works only once. The target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checksakit = null;
    target.checkizin = null;
    target.checkalfa = null;
    target.checkoff = null;
    target.lbltanggaltdkhadir = null;
    target.appketerangan = null;
    target.list = null;
  }
}
