/*
 * Connects an AdapterStoreSO.ViewHolder to the views of its row and later disconnects them. The
 * constructor looks up each required view by id in the source view and stores it in the holder's
 * fields. It also puts a debouncing click listener on the clickProduk view that calls the holder's
 * onClickProduct. unbind reverses all of this and may run only once.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterStoreSO$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStoreSO.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view that received it, even
   * after the holder's own field has been cleared.
   */
  private View clickProdukView;

  @UiThread
  public AdapterStoreSO$ViewHolder_ViewBinding(final AdapterStoreSO.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.nama_kategori = Utils.findRequiredViewAsType(source, R.id.nama_kategori, "field 'nama_kategori'", TextView.class);
    target.nama_model = Utils.findRequiredViewAsType(source, R.id.nama_model, "field 'nama_model'", TextView.class);
    target.huruf = Utils.findRequiredViewAsType(source, R.id.huruf, "field 'huruf'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
    // findRequiredView throws if the row has no clickProduk id. The view is fetched untyped first
    // because the same view is used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.clickProduk, "field 'clickProduk' and method 'onClickProduct'");
    target.clickProduk = Utils.castView(view, R.id.clickProduk, "field 'clickProduk'", LinearLayout.class);
    clickProdukView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProduct();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AdapterStoreSO.ViewHolder target = this.target;
    // A second unbind call fails here instead of nulling the fields of a holder that this object
    // no longer references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nama_kategori = null;
    target.nama_model = null;
    target.huruf = null;
    target.selected = null;
    target.clickProduk = null;

    clickProdukView.setOnClickListener(null);
    clickProdukView = null;
  }
}
