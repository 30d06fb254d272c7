/*
 * Connects DetailAbsen's annotated view fields to the views with the matching ids and routes
 * clicks on the absnt view to onCLickedAbsnt. unbind() reverses this by clearing those fields and
 * the click listener, and it can succeed only once.
 */
package com.sytelio.rephillips.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class DetailAbsen_ViewBinding implements Unbinder {
  private DetailAbsen target;

  private View absntView;

  @UiThread
  public DetailAbsen_ViewBinding(DetailAbsen target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailAbsen_ViewBinding(final DetailAbsen target, View source) {
    this.target = target;

    View view;
    // Throws if a view with that id is missing or is not of the required type; the quoted text
    // names the field in that error.
    target.txtNama = Utils.findRequiredViewAsType(source, R.id.nama, "field 'txtNama'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'txtStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.absnt, "field 'absnt' and method 'onCLickedAbsnt'");
    target.absnt = Utils.castView(view, R.id.absnt, "field 'absnt'", LinearLayout.class);
    // The view is kept so unbind can remove the click listener later.
    absntView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onCLickedAbsnt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickedAbsnt();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrowImg, "field 'arrowImg'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAbsen target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNama = null;
    target.txtStatus = null;
    target.absnt = null;
    target.rv = null;
    target.arrowImg = null;
    target.date = null;

    absntView.setOnClickListener(null);
    absntView = null;
  }
}
