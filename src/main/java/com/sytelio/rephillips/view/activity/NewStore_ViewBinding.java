/*
 * Wires NewStore to its layout: the constructor finds each required view by id under the given
 * source view, stores it in the activity's bound fields, and gives six views click listeners that
 * call the matching activity methods. unbind reverses this by clearing the fields, removing the
 * listeners and dropping its own references. It may be called only once, because it clears target
 * first and throws if target is already null.
 */
package com.sytelio.rephillips.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class NewStore_ViewBinding implements Unbinder {
  private NewStore target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View viewDistrict;
  private View viewOwnername;
  private View viewStoreLocation;
  private View viewStoreCondition;
  private View viewStoreType;
  private View viewStoreType2;

  @UiThread
  public NewStore_ViewBinding(NewStore target) {
    // Uses the window's decor view as the source, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStore_ViewBinding(final NewStore target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has the wrong type, so a layout change that drops one of these ids stops binding at
    // once.
    target.storeId = Utils.findRequiredViewAsType(source, R.id.storeid, "field 'storeId'", TextView.class);
    target.txtDistrict = Utils.findRequiredViewAsType(source, R.id.txtDistrict, "field 'txtDistrict'", TextView.class);
    target.txtStorename1 = Utils.findRequiredViewAsType(source, R.id.storename1, "field 'txtStorename1'", EditText.class);
    target.txtStorename2 = Utils.findRequiredViewAsType(source, R.id.storename2, "field 'txtStorename2'", EditText.class);
    target.txtStore_phone = Utils.findRequiredViewAsType(source, R.id.store_phone, "field 'txtStore_phone'", EditText.class);
    target.txtOwner_phone = Utils.findRequiredViewAsType(source, R.id.owner_phone, "field 'txtOwner_phone'", EditText.class);
    target.txtOwner_name = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'txtOwner_name'", TextView.class);
    target.txtstorelocation = Utils.findRequiredViewAsType(source, R.id.txtstorelocation, "field 'txtstorelocation'", TextView.class);
    target.txtstorecondition = Utils.findRequiredViewAsType(source, R.id.txtstorecondition, "field 'txtstorecondition'", TextView.class);
    target.txtstoretransaction = Utils.findRequiredViewAsType(source, R.id.txtstoretransaction, "field 'txtstoretransaction'", TextView.class);
    target.txtstoretransaction2 = Utils.findRequiredViewAsType(source, R.id.txtstoretransaction2, "field 'txtstoretransaction2'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.district, "method 'clickDistrict'");
    viewDistrict = view;
    // DebouncingOnClickListener ignores clicks that arrive before it resets, so a quick double tap
    // shows the district dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDistrict();
      }
    });
    view = Utils.findRequiredView(source, R.id.ownername, "method 'onOwnerName'");
    viewOwnername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnerName();
      }
    });
    view = Utils.findRequiredView(source, R.id.storeLocation, "method 'onStoreLocation'");
    viewStoreLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.storeCondition, "method 'onStoreCondition'");
    viewStoreCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreCondition();
      }
    });
    view = Utils.findRequiredView(source, R.id.storeTransactionType, "method 'onStoreType'");
    viewStoreType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreType();
      }
    });
    view = Utils.findRequiredView(source, R.id.storeTransactionType2, "method 'onStoreType2'");
    viewStoreType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreType2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStore target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeId = null;
    target.txtDistrict = null;
    target.txtStorename1 = null;
    target.txtStorename2 = null;
    target.txtStore_phone = null;
    target.txtOwner_phone = null;
    target.txtOwner_name = null;
    target.txtstorelocation = null;
    target.txtstorecondition = null;
    target.txtstoretransaction = null;
    target.txtstoretransaction2 = null;
    target.swipeRefreshLayout = null;

    // Removing each listener drops the anonymous classes' references to the activity held by these
    // views.
    viewDistrict.setOnClickListener(null);
    viewDistrict = null;
    viewOwnername.setOnClickListener(null);
    viewOwnername = null;
    viewStoreLocation.setOnClickListener(null);
    viewStoreLocation = null;
    viewStoreCondition.setOnClickListener(null);
    viewStoreCondition = null;
    viewStoreType.setOnClickListener(null);
    viewStoreType = null;
    viewStoreType2.setOnClickListener(null);
    viewStoreType2 = null;
  }
}
