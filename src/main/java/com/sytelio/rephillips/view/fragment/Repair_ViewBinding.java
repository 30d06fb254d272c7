/*
 * Connects a Repair fragment to its inflated layout. The constructor looks up each required view
 * by id, stores the views Repair declares as fields, and attaches click listeners that forward to
 * Repair's click handlers. Every clickable view is also kept here, so that unbind can later detach
 * its listener. The constructor runs once per inflated view, and unbind may succeed only once
 * after it.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

/**
 * Holds target only between construction and unbind; a null target marks a binding that has been
 * cleared.
 */
public class Repair_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; that null is what makes a second
   * unbind throw.
   */
  private Repair target;

  /**
   * Kept only so that unbind can remove each listener from the same view it was attached to.
   */
  private View kategoriView;
  private View channelView;
  private View tipeView;
  private View regionView;
  private View areaView;
  private View storeView;
  private View kirimView;
  private View pictureView;
  private View cancelView;

  @UiThread
  public Repair_ViewBinding(final Repair target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.kategori, "field 'kategori' and method 'clickedKategori'");
    // castView checks the found view against the declared field type; a layout that uses another
    // view class for kategori fails here instead of at first use.
    target.kategori = Utils.castView(view, R.id.kategori, "field 'kategori'", RelativeLayout.class);
    kategoriView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, so a double tap on a picker opens it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedKategori();
      }
    });
    view = Utils.findRequiredView(source, R.id.channel, "field 'channel' and method 'clickedChannel'");
    target.channel = Utils.castView(view, R.id.channel, "field 'channel'", RelativeLayout.class);
    channelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedChannel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tipe, "field 'tipe' and method 'clickedTipe'");
    target.tipe = Utils.castView(view, R.id.tipe, "field 'tipe'", RelativeLayout.class);
    tipeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedTipe();
      }
    });
    // Views with no click handler are found and cast in one step.
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.txt_kategori = Utils.findRequiredViewAsType(source, R.id.txt_kategori, "field 'txt_kategori'", TextView.class);
    target.txt_channel = Utils.findRequiredViewAsType(source, R.id.txt_channel, "field 'txt_channel'", TextView.class);
    target.txt_region = Utils.findRequiredViewAsType(source, R.id.txt_region, "field 'txt_region'", TextView.class);
    target.txt_area = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txt_area'", TextView.class);
    target.txt_store = Utils.findRequiredViewAsType(source, R.id.txt_store, "field 'txt_store'", TextView.class);
    target.txt_tipe = Utils.findRequiredViewAsType(source, R.id.txt_tipe, "field 'txt_tipe'", TextView.class);
    // Region, area, store, kirim, picture and cancel have click handlers but no field in Repair,
    // so only the listener is attached.
    view = Utils.findRequiredView(source, R.id.region, "method 'clickedRegion'");
    regionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedRegion();
      }
    });
    view = Utils.findRequiredView(source, R.id.area, "method 'clickedArea'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.store, "method 'clickedStore'");
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedStore();
      }
    });
    // Submission goes through the same debounced listener, so a quick double tap does not open two
    // confirmation dialogs.
    view = Utils.findRequiredView(source, R.id.kirim, "method 'clickedKirim'");
    kirimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedKirim();
      }
    });
    view = Utils.findRequiredView(source, R.id.picture, "method 'clickedCamera'");
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'clickedCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches Repair.
    Repair target = this.target;
    // A second unbind throws instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any Repair code that reads these fields after this point gets null.
    target.kategori = null;
    target.channel = null;
    target.tipe = null;
    target.report = null;
    target.rv = null;
    target.txt_kategori = null;
    target.txt_channel = null;
    target.txt_region = null;
    target.txt_area = null;
    target.txt_store = null;
    target.txt_tipe = null;

    // Listeners are detached so the views no longer reach the target through the anonymous
    // listener classes.
    kategoriView.setOnClickListener(null);
    kategoriView = null;
    channelView.setOnClickListener(null);
    channelView = null;
    tipeView.setOnClickListener(null);
    tipeView = null;
    regionView.setOnClickListener(null);
    regionView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    storeView.setOnClickListener(null);
    storeView = null;
    kirimView.setOnClickListener(null);
    kirimView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
