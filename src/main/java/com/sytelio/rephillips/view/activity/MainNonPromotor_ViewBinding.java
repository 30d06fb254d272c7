/*
 * Fills MainNonPromotor's view fields from the window and attaches click handlers that call the
 * activity's own methods. The binding keeps the activity and both clicked views so that unbind can
 * clear the fields and listeners. It must run after the layout is set, because a missing id raises
 * an error that names the member.
 */
package com.sytelio.rephillips.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MainNonPromotor's drawer header and toolbar views and wires the profile photo (edit
 * profile) and the notification bell to their handlers; unbind undoes both.
 */
public class MainNonPromotor_ViewBinding implements Unbinder {
  private MainNonPromotor target;

  private View profile_imageView;

  private View notView;

  @UiThread
  public MainNonPromotor_ViewBinding(MainNonPromotor target) {
    // Searches from the window's decor view, which covers both the drawer header and the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainNonPromotor_ViewBinding(final MainNonPromotor target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.angka = Utils.findRequiredViewAsType(source, R.id.angka, "field 'angka'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a CircleImageView, and the description names both uses in any error it raises.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profile_image' and method 'clickedEditProfile'");
    target.profile_image = Utils.castView(view, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    profile_imageView = view;
    // The debouncing listener ignores a tap that comes while an earlier one is still being
    // dispatched, so the edit screen opens once per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.not, "method 'onClickNotif'");
    notView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotif();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNonPromotor target = this.target;
    // Nulling target first is what makes a repeated unbind fail instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile_image = null;
    target.name = null;
    target.email = null;
    target.angka = null;
    target.title = null;

    // Dropping the listeners frees the anonymous classes that capture the activity.
    profile_imageView.setOnClickListener(null);
    profile_imageView = null;
    notView.setOnClickListener(null);
    notView = null;
  }
}
