/*
 * Attaches and detaches an AdapterQuiz row holder's four text views and its card. The constructor
 * looks up each view by id in the row, and a missing view fails with the quoted field name. unbind
 * nulls all five fields and the holder reference, so a second call throws.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterQuiz$ViewHolder_ViewBinding implements Unbinder {
  private AdapterQuiz.ViewHolder target;

  @UiThread
  public AdapterQuiz$ViewHolder_ViewBinding(AdapterQuiz.ViewHolder target, View source) {
    this.target = target;

    // Field and id names differ here: txtQuiz reads judulquiz, txtTipe reads tipe and txtTanggal
    // reads tanggal.
    target.txtQuiz = Utils.findRequiredViewAsType(source, R.id.judulquiz, "field 'txtQuiz'", TextView.class);
    target.txtTipe = Utils.findRequiredViewAsType(source, R.id.tipe, "field 'txtTipe'", TextView.class);
    target.txtTanggal = Utils.findRequiredViewAsType(source, R.id.tanggal, "field 'txtTanggal'", TextView.class);
    target.txtUrl = Utils.findRequiredViewAsType(source, R.id.url, "field 'txtUrl'", TextView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterQuiz.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuiz = null;
    target.txtTipe = null;
    target.txtTanggal = null;
    target.txtUrl = null;
    target.cv = null;
  }
}
