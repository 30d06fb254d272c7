/*
 * Binds the question, answer and answer-container views of an FAQ row into AdapterFaq.ViewHolder.
 * Debounced taps on the faq view are routed to the holder's onClickFaq. unbind clears those fields
 * and removes the listener, and it throws if the bindings were already cleared.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterFaq$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFaq.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the faq view.
   */
  private View view2131230914;

  @UiThread
  public AdapterFaq$ViewHolder_ViewBinding(final AdapterFaq.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
    target.placeanswer = Utils.findRequiredViewAsType(source, R.id.placeanswer, "field 'placeanswer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.faq, "method 'onClickFaq'");
    view2131230914 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not open the answer and then close it at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFaq();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterFaq.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.answer = null;
    target.placeanswer = null;

    view2131230914.setOnClickListener(null);
    view2131230914 = null;
  }
}
