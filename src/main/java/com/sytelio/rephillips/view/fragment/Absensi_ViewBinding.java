/*
 * Connects an Absensi instance to its layout. The constructor looks up six clickable LinearLayouts
 * (chekin, checkout, sick, izin, libur, chekinplace) and stores each in the matching target field.
 * It gives each one a debounced listener that calls onClickIn, onClickOut, onClickSick,
 * onClickIzin, onClickLibur or onClickPlace. It then binds the plain message TextView. unbind
 * clears every field and listener and throws if the binding was already cleared.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class Absensi_ViewBinding implements Unbinder {
  private Absensi target;

  /**
   * One reference per clickable view is kept so unbind can detach its listener after the target's
   * fields are nulled.
   */
  private View checkinClickable;

  private View checkoutClickable;

  private View sickClickable;

  private View izinClickable;

  private View liburClickable;

  private View chekinplaceClickable;

  @UiThread
  public Absensi_ViewBinding(Absensi target, View source) {
    this.target = target;

    View view;
    // The layout id chekin feeds the field checkin, and checkout feeds chckout. If either id is
    // missing or the view is not a LinearLayout, the lookup throws and names the field in its
    // message.
    view = Utils.findRequiredView(source, R.id.chekin, "field 'checkin' and method 'onClickIn'");
    target.checkin = Utils.castView(view, R.id.chekin, "field 'checkin'", LinearLayout.class);
    checkinClickable = view;
    // The debouncing listener ignores quick repeat taps, so one press does not fire onClickIn
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkout, "field 'chckout' and method 'onClickOut'");
    target.chckout = Utils.castView(view, R.id.checkout, "field 'chckout'", LinearLayout.class);
    checkoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.sick, "field 'sick' and method 'onClickSick'");
    target.sick = Utils.castView(view, R.id.sick, "field 'sick'", LinearLayout.class);
    sickClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSick();
      }
    });
    view = Utils.findRequiredView(source, R.id.izin, "field 'izin' and method 'onClickIzin'");
    target.izin = Utils.castView(view, R.id.izin, "field 'izin'", LinearLayout.class);
    izinClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIzin();
      }
    });
    view = Utils.findRequiredView(source, R.id.libur, "field 'libur' and method 'onClickLibur'");
    target.libur = Utils.castView(view, R.id.libur, "field 'libur'", LinearLayout.class);
    liburClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLibur();
      }
    });
    view = Utils.findRequiredView(source, R.id.chekinplace, "field 'chekinplace' and method 'onClickPlace'");
    target.chekinplace = Utils.castView(view, R.id.chekinplace, "field 'chekinplace'", LinearLayout.class);
    chekinplaceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlace();
      }
    });
    // message is only displayed and gets no listener, so it needs no entry among the clickable
    // references.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Absensi target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkin = null;
    target.chckout = null;
    target.sick = null;
    target.izin = null;
    target.libur = null;
    target.chekinplace = null;
    target.message = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise
    // the views would keep the fragment reachable.
    checkinClickable.setOnClickListener(null);
    checkinClickable = null;
    checkoutClickable.setOnClickListener(null);
    checkoutClickable = null;
    sickClickable.setOnClickListener(null);
    sickClickable = null;
    izinClickable.setOnClickListener(null);
    izinClickable = null;
    liburClickable.setOnClickListener(null);
    liburClickable = null;
    chekinplaceClickable.setOnClickListener(null);
    chekinplaceClickable = null;
  }
}
