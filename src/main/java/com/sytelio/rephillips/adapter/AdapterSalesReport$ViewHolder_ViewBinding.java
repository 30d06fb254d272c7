/*
 * Connects an AdapterSalesReport.ViewHolder to its row. The constructor finds eight required views
 * by id, stores them in the holder's fields and routes clicks on the delete layout to
 * clickedDelete. The add, increase and decrease views are only stored here; the holder attaches
 * their listeners itself. unbind clears every field and the delete listener, and throws if it is
 * called a second time.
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

public class AdapterSalesReport$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSalesReport.ViewHolder target;

  /**
   * Held so that unbind can detach the delete layout's click listener.
   */
  private View view2131230878;

  @UiThread
  public AdapterSalesReport$ViewHolder_ViewBinding(final AdapterSalesReport.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, and the quoted
    // text names the field in that error.
    target.place = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'place'", SwipeRevealLayout.class);
    target.group_product = Utils.findRequiredViewAsType(source, R.id.group_produk, "field 'group_product'", TextView.class);
    target.nama_model = Utils.findRequiredViewAsType(source, R.id.nama_model, "field 'nama_model'", TextView.class);
    target.increase = Utils.findRequiredViewAsType(source, R.id.increase, "field 'increase'", CardView.class);
    target.decrease = Utils.findRequiredViewAsType(source, R.id.decrease, "field 'decrease'", CardView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", CardView.class);
    target.res = Utils.findRequiredViewAsType(source, R.id.res, "field 'res'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_layout, "method 'clickedDelete'");
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSalesReport.ViewHolder target = this.target;
    // Nulling target before the fields turns a repeated unbind into an immediate exception here,
    // rather than a failure on the already-cleared view below.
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

    view2131230878.setOnClickListener(null);
    view2131230878 = null;
  }
}
