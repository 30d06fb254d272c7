/*
 * Fills the fragment's four annotated view fields from its inflated layout and sets them back to
 * null on unbind; ButterKnife.bind in onCreateView creates it.
 */
package com.sytelio.rephillips.view.fragment.guidelines;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class ProductKnowledge_ViewBinding implements Unbinder {
  private ProductKnowledge target;

  @UiThread
  public ProductKnowledge_ViewBinding(ProductKnowledge target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductKnowledge target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so a repeated unbind fails at the check above
    // without touching any views.
    this.target = null;

    target.rv = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.empty = null;
  }
}
