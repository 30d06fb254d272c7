/*
 * Wires an AdapterStock.ViewHolder to the views inside one inflated stock row, and later releases
 * them. The constructor looks up each required child by its id, checks and casts it to the field's
 * type, and stores it on the holder. It then puts a debouncing click listener on the delete area
 * that forwards to clickedDelete. unbind reverses all of this: it clears the holder's fields and
 * detaches that listener. The stored target also records whether the bindings are still live.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sytelio.rephillips.R;

public class AdapterStock$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings were already
   * released.
   */
  private AdapterStock.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener the constructor put on this view.
   */
  private View deleteLayoutView;

  @UiThread
  public AdapterStock$ViewHolder_ViewBinding(final AdapterStock.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the row layout lacks the id
    // or holds a view of another type, so every listed id must exist in the layout with a matching
    // type.
    target.place = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'place'", SwipeRevealLayout.class);
    target.group_product = Utils.findRequiredViewAsType(source, R.id.group_produk, "field 'group_product'", TextView.class);
    target.nama_model = Utils.findRequiredViewAsType(source, R.id.nama_model, "field 'nama_model'", TextView.class);
    target.increase = Utils.findRequiredViewAsType(source, R.id.increase, "field 'increase'", CardView.class);
    target.decrease = Utils.findRequiredViewAsType(source, R.id.decrease, "field 'decrease'", CardView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", CardView.class);
    target.res = Utils.findRequiredViewAsType(source, R.id.res, "field 'res'", RelativeLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_layout, "method 'clickedDelete'");
    deleteLayoutView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a burst of
    // taps on the delete area reaches clickedDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStock.ViewHolder target = this.target;
    // Clearing target just below makes any second call fail here, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.place = null;
    target.group_product = null;
    target.nama_model = null;
    target.increase = null;
    target.decrease = null;
    target.qty = null;
    target.add = null;
    target.res = null;
    target.text = null;

    deleteLayoutView.setOnClickListener(null);
    deleteLayoutView = null;
  }
}
