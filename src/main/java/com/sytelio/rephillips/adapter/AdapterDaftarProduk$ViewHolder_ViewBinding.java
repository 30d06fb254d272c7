/*
 * Wires a product row's views into AdapterDaftarProduk.ViewHolder and routes clicks on the
 * clickProduk layout to the holder's onClickProduct. The constructor looks up six views, and one
 * of them also gets the click listener. Unbind must undo both the fields and the listener, and it
 * may run only once.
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

public class AdapterDaftarProduk$ViewHolder_ViewBinding implements Unbinder {
  private AdapterDaftarProduk.ViewHolder target;

  /**
   * Kept apart from target.clickProduk so unbind can still detach the listener after the target's
   * fields are nulled.
   */
  private View clickProdukView;

  @UiThread
  public AdapterDaftarProduk$ViewHolder_ViewBinding(final AdapterDaftarProduk.ViewHolder target,
      View source) {
    this.target = target;

    target.nama_kategori = Utils.findRequiredViewAsType(source, R.id.nama_kategori, "field 'nama_kategori'", TextView.class);
    target.nama_model = Utils.findRequiredViewAsType(source, R.id.nama_model, "field 'nama_model'", TextView.class);
    target.inisial = Utils.findRequiredViewAsType(source, R.id.inisial, "field 'inisial'", RelativeLayout.class);
    target.huruf = Utils.findRequiredViewAsType(source, R.id.huruf, "field 'huruf'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
    // The view is found once and then cast, so the same reference serves as the field value and as
    // the listener host.
    View view = Utils.findRequiredView(source, R.id.clickProduk, "field 'clickProduk' and method 'onClickProduct'");
    target.clickProduk = Utils.castView(view, R.id.clickProduk, "field 'clickProduk'", LinearLayout.class);
    clickProdukView = view;
    // The debouncing listener drops a rapid second click, so onClickProduct is not fired twice in
    // quick succession.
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
    AdapterDaftarProduk.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nama_kategori = null;
    target.nama_model = null;
    target.inisial = null;
    target.huruf = null;
    target.selected = null;
    target.clickProduk = null;

    // Removing the listener releases the anonymous listener's hold on the old target.
    clickProdukView.setOnClickListener(null);
    clickProdukView = null;
  }
}
