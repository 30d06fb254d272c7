/*
 * Connects an AdapterSelectedPromo.ViewHolder to its row by finding the group, category and swipe
 * views by id and wiring clicks on the delete layout to onDelete. unbind clears those fields,
 * detaches the listener and throws when called after the bindings are already cleared.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sytelio.rephillips.R;

public class AdapterSelectedPromo$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSelectedPromo.ViewHolder target;

  /**
   * Kept so that unbind can remove the delete listener.
   */
  private View view2131230878;

  @UiThread
  public AdapterSelectedPromo$ViewHolder_ViewBinding(final AdapterSelectedPromo.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the row or belongs to a view of another type.
    target.group_produk = Utils.findRequiredViewAsType(source, R.id.group_produk, "field 'group_produk'", TextView.class);
    target.kategori_model = Utils.findRequiredViewAsType(source, R.id.kategori_model, "field 'kategori_model'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'place'", SwipeRevealLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_layout, "method 'onDelete'");
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSelectedPromo.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_produk = null;
    target.kategori_model = null;
    target.place = null;

    view2131230878.setOnClickListener(null);
    view2131230878 = null;
  }
}
