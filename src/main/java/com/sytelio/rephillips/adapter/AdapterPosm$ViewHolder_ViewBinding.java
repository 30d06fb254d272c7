/*
 * Connects an AdapterPosm.ViewHolder to the views of its row layout with ButterKnife. The
 * constructor finds each required view, stores the typed ones in the holder's fields, and routes
 * clicks on four views to the holder's onAdd, onCamera, onDelete and onRemoveCamera. The clicked
 * views are also kept here so that unbind can detach their listeners before it clears the holder's
 * fields. The constructor must run first, and unbind may run only once after it.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sytelio.rephillips.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class AdapterPosm$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPosm.ViewHolder target;

  /**
   * Each of these four fields holds one clicked view found in the constructor, kept only so unbind
   * can remove its listener.
   */
  private View view2131230817;

  private View view2131231141;

  private View view2131230878;

  private View view2131230853;

  @UiThread
  public AdapterPosm$ViewHolder_ViewBinding(final AdapterPosm.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the view is missing or has another type,
    // so a layout that lacks one of these ids can't build a holder.
    target.place = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'place'", SwipeRevealLayout.class);
    target.nama_model = Utils.findRequiredViewAsType(source, R.id.nama_model, "field 'nama_model'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
    target.previewImage = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'previewImage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.qty, "field 'qty' and method 'onAdd'");
    target.qty = Utils.castView(view, R.id.qty, "field 'qty'", CardView.class);
    view2131231141 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap calls onAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    target.val = Utils.findRequiredViewAsType(source, R.id.val, "field 'val'", TextView.class);
    view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'onCamera'");
    target.camera = Utils.castView(view, R.id.camera, "field 'camera'", ImageView.class);
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCamera();
      }
    });
    // delete_layout and closeImage only get click listeners; the holder has no fields for them.
    view = Utils.findRequiredView(source, R.id.delete_layout, "method 'onDelete'");
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImage, "method 'onRemoveCamera'");
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPosm.ViewHolder target = this.target;
    // target is nulled right after the check, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.place = null;
    target.nama_model = null;
    target.image = null;
    target.progressBar = null;
    target.previewImage = null;
    target.qty = null;
    target.val = null;
    target.camera = null;

    // Removing the listeners drops the anonymous listeners' hold on target, so the views no longer
    // reach the holder.
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
  }
}
