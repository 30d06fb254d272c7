/*
 * Connects an AdapterProductPosm.ViewHolder to the views of its inflated row. The constructor
 * looks up each required view by id, stores it in the holder's fields and sends taps on
 * clickProduk to the holder's onClickProduct. unbind reverses both steps and may run only once.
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

public class AdapterProductPosm$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind nulls it, so a null here means the bindings are already cleared.
   */
  private AdapterProductPosm.ViewHolder target;

  /**
   * Kept apart from the holder's clickProduk field so that unbind can still detach the listener
   * after it has nulled that field.
   */
  private View clickProdukView;

  @UiThread
  public AdapterProductPosm$ViewHolder_ViewBinding(final AdapterProductPosm.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view is of another type, and the quoted
    // text names the field in that error.
    target.nama_kategori = Utils.findRequiredViewAsType(source, R.id.nama_kategori, "field 'nama_kategori'", TextView.class);
    target.nama_model = Utils.findRequiredViewAsType(source, R.id.nama_model, "field 'nama_model'", TextView.class);
    target.inisial = Utils.findRequiredViewAsType(source, R.id.inisial, "field 'inisial'", RelativeLayout.class);
    target.huruf = Utils.findRequiredViewAsType(source, R.id.huruf, "field 'huruf'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clickProduk, "field 'clickProduk' and method 'onClickProduct'");
    target.clickProduk = Utils.castView(view, R.id.clickProduk, "field 'clickProduk'", LinearLayout.class);
    clickProdukView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap gives one onClickProduct call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickProduct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterProductPosm.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
