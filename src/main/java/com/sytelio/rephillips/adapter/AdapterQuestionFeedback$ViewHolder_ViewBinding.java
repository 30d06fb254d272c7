/*
 * Attaches and detaches an AdapterQuestionFeedback row holder's question text, number text and
 * radio group. Each field is looked up by id in the row view, and a missing view fails with the
 * quoted field name. unbind nulls the three fields and the holder reference, and a second call
 * throws.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterQuestionFeedback$ViewHolder_ViewBinding implements Unbinder {
  private AdapterQuestionFeedback.ViewHolder target;

  @UiThread
  public AdapterQuestionFeedback$ViewHolder_ViewBinding(AdapterQuestionFeedback.ViewHolder target,
      View source) {
    this.target = target;

    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.radioGroups = Utils.findRequiredViewAsType(source, R.id.radioGroups, "field 'radioGroups'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterQuestionFeedback.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a repeated unbind reaches the exception above.
    this.target = null;

    target.question = null;
    target.number = null;
    target.radioGroups = null;
  }
}
