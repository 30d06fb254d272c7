/*
 * Looks up the recycler and the empty placeholder of a SuggestionOrder by id and type, and nulls
 * them on unbind. The swipe layout is not bound here because the fragment finds it itself.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class SuggestionOrder_ViewBinding implements Unbinder {
  private SuggestionOrder target;

  @UiThread
  public SuggestionOrder_ViewBinding(SuggestionOrder target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionOrder target = this.target;
    // Rejects a second unbind with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.empty = null;
  }
}
