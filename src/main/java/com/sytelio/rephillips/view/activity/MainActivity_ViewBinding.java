/*
 * Fills MainActivity's view fields from the window and attaches click handlers that call the
 * activity's own methods. The binding keeps the activity and the two clicked views so that unbind
 * can later clear both the fields and the listeners. It must be built after the layout is set,
 * because each lookup raises an error naming the member when its id is absent.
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
 * Binds MainActivity's drawer header and toolbar views and wires the notification bell and the
 * edit-profile button to their handlers; unbind undoes both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held only so that unbind can remove the listener set on it.
   */
  private View notificationView;

  private View btn_edit_prView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so views in the drawer header and in the toolbar are
    // found the same way.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.angka = Utils.findRequiredViewAsType(source, R.id.angka, "field 'angka'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.notification, "method 'onClickNotif'");
    notificationView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so onClickNotif does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotif();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_pr, "method 'clickedEditProfile'");
    btn_edit_prView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedEditProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.angka = null;
    target.title = null;
    target.email = null;
    target.name = null;
    target.profile_image = null;

    // Removing the listeners releases the anonymous classes, each of which holds the activity.
    notificationView.setOnClickListener(null);
    notificationView = null;
    btn_edit_prView.setOnClickListener(null);
    btn_edit_prView = null;
  }
}
