/*
 * Attaches an AdapterStoreList.ViewHolder's row views to their fields and sends clicks on the
 * clickProduk area to the holder's onClickProduct. clickProduk is both a field and a click target,
 * so its view is looked up once, cast and stored on the holder. The same view is also kept here so
 * unbind can remove its listener. unbind clears every field, detaches that listener, and may run
 * only once.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterStoreList$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind. unbind uses it to detect a repeated call.
   */
  private AdapterStoreList.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View clickProdukView;

  @UiThread
  public AdapterStoreList$ViewHolder_ViewBinding(final AdapterStoreList.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.nama_kategori = Utils.findRequiredViewAsType(source, R.id.nama_kategori, "field 'nama_kategori'", TextView.class);
    target.nama_model = Utils.findRequiredViewAsType(source, R.id.nama_model, "field 'nama_model'", TextView.class);
    target.inisial = Utils.findRequiredViewAsType(source, R.id.inisial, "field 'inisial'", RelativeLayout.class);
    target.huruf = Utils.findRequiredViewAsType(source, R.id.huruf, "field 'huruf'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
    // findRequiredView only checks that the view is present. castView then checks that it is a
    // LinearLayout and names the field in the error if it is not.
    view = Utils.findRequiredView(source, R.id.clickProduk, "field 'clickProduk' and method 'onClickProduct'");
    target.clickProduk = Utils.castView(view, R.id.clickProduk, "field 'clickProduk'", LinearLayout.class);
    clickProdukView = view;
    // Debounced, so a quick burst of taps on clickProduk calls onClickProduct once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProduct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStoreList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw at the check above.
    this.target = null;

    target.nama_kategori = null;
    target.nama_model = null;
    target.inisial = null;
    target.huruf = null;
    target.selected = null;
    target.clickProduk = null;

    clickProdukView.setOnClickListener(null);
    clickProdukView = null;
  }
}
