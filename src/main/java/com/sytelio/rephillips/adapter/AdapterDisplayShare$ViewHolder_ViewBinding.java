/*
 * Wires one display-share row's views into an AdapterDisplayShare.ViewHolder and later releases
 * them. The constructor looks up six views by id in the inflated row and stores them in the
 * holder's fields. It then attaches a debounced click listener to the delete area that forwards to
 * the holder's onClickDelete. unbind undoes both steps: it clears the holder fields and detaches
 * that listener, and it can run only once per binding.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sytelio.rephillips.R;

public class AdapterDisplayShare$ViewHolder_ViewBinding implements Unbinder {
  private AdapterDisplayShare.ViewHolder target;

  /**
   * Kept so unbind can detach the click listener it set on the delete view.
   */
  private View view2131230878;

  @UiThread
  public AdapterDisplayShare$ViewHolder_ViewBinding(final AdapterDisplayShare.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.place = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'place'", SwipeRevealLayout.class);
    target.group_product = Utils.findRequiredViewAsType(source, R.id.group_produk, "field 'group_product'", TextView.class);
    target.qty1 = Utils.findRequiredViewAsType(source, R.id.qty1, "field 'qty1'", CardView.class);
    target.qty2 = Utils.findRequiredViewAsType(source, R.id.qty2, "field 'qty2'", CardView.class);
    target.val1 = Utils.findRequiredViewAsType(source, R.id.val1, "field 'val1'", TextView.class);
    target.val2 = Utils.findRequiredViewAsType(source, R.id.val2, "field 'val2'", TextView.class);
    // This view is needed only for its click, so it is fetched as a plain View and not stored in
    // the holder.
    view = Utils.findRequiredView(source, R.id.delete_layout, "method 'onClickDelete'");
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDisplayShare.ViewHolder target = this.target;
    // A second unbind call lands here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.place = null;
    target.group_product = null;
    target.qty1 = null;
    target.qty2 = null;
    target.val1 = null;
    target.val2 = null;

    view2131230878.setOnClickListener(null);
    view2131230878 = null;
  }
}
