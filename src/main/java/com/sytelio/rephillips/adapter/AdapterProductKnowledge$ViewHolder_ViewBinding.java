/*
 * Binds an AdapterProductKnowledge.ViewHolder to its row layout. Four views are stored in the
 * holder's fields, with the tanggal and namafile ids filling date and namaFile, and taps on
 * download_file and viewpdf call onClickProduct and onClickViewPDF. The two tapped views are kept
 * in fields only so that unbind can remove their listeners after it clears the holder's fields.
 * unbind can run once; a second call throws.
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

import com.sytelio.rephillips.R;

public class AdapterProductKnowledge$ViewHolder_ViewBinding implements Unbinder {
  private AdapterProductKnowledge.ViewHolder target;

  private View view2131230891;

  private View view2131231362;

  @UiThread
  public AdapterProductKnowledge$ViewHolder_ViewBinding(final AdapterProductKnowledge.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the view is missing or has another type.
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tanggal, "field 'date'", TextView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.namaFile = Utils.findRequiredViewAsType(source, R.id.namafile, "field 'namaFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_file, "method 'onClickProduct'");
    view2131230891 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewpdf, "method 'onClickViewPDF'");
    view2131231362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewPDF();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterProductKnowledge.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject = null;
    target.date = null;
    target.cv = null;
    target.namaFile = null;

    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
  }
}
