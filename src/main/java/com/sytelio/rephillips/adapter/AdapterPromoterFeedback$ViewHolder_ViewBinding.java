/*
 * Attaches an AdapterPromoterFeedback row holder's four view fields to the views in its inflated
 * row, and detaches them again. The constructor fills the fields from the source view by id.
 * unbind clears them along with the stored holder, so it can run only once per binding.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterPromoterFeedback$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPromoterFeedback.ViewHolder target;

  @UiThread
  public AdapterPromoterFeedback$ViewHolder_ViewBinding(AdapterPromoterFeedback.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitBtn'", CardView.class);
    // The holder's place field is taken from the view with id question1, not from a view named
    // after the field.
    target.place = Utils.findRequiredViewAsType(source, R.id.question1, "field 'place'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPromoterFeedback.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.rv = null;
    target.submitBtn = null;
    target.place = null;
  }
}
