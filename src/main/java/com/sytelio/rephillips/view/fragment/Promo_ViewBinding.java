/*
 * Connects Promo's fields and click handlers to the views in its layout, and tears them down
 * again. The constructor assigns each field from the source view by id. Six views also get a
 * listener that forwards to a Promo method, and each of those views is kept in a private field.
 * unbind nulls every field and then removes each listener through those saved references, which it
 * needs because chooseproduct, periodeStart and periodeEnd have no field on Promo.
 */
package com.sytelio.rephillips.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class Promo_ViewBinding implements Unbinder {
  private Promo target;

  /**
   * Views that carry click listeners, kept only so unbind can detach them; chooseProductView,
   * periodeStartView and periodeEndView are not exposed on Promo at all.
   */
  private View previewImageView;
  private View floatSubmitView;
  private View closeImageView;
  private View chooseProductView;
  private View periodeStartView;
  private View periodeEndView;

  @UiThread
  public Promo_ViewBinding(final Promo target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener: it is found first, cast into the
    // field, saved, and then given its listener.
    View view;
    target.radioJenisPromo = Utils.findRequiredViewAsType(source, R.id.radioJenisPromo, "field 'radioJenisPromo'", RadioGroup.class);
    target.placeresult = Utils.findRequiredViewAsType(source, R.id.placeresult, "field 'placeresult'", CardView.class);
    target.jenis_promo = Utils.findRequiredViewAsType(source, R.id.jenis_promo, "field 'jenis_promo'", CardView.class);
    // findRequiredView only requires the id to exist; castView then fails if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.previewImage, "field 'previewImage' and method 'clickLinearImage'");
    target.previewImage = Utils.castView(view, R.id.previewImage, "field 'previewImage'", RelativeLayout.class);
    previewImageView = view;
    // ButterKnife's debounced listener drops a second tap that arrives before the first has been
    // handled, so a double tap doesn't run clickLinearImage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLinearImage();
      }
    });
    target.periode = Utils.findRequiredViewAsType(source, R.id.periode, "field 'periode'", LinearLayout.class);
    // The layout id is submit while the field is floatSubmit; this line links the two, not any
    // match between their names.
    view = Utils.findRequiredView(source, R.id.submit, "field 'floatSubmit' and method 'onClickSubmit'");
    target.floatSubmit = Utils.castView(view, R.id.submit, "field 'floatSubmit'", FloatingActionButton.class);
    floatSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced like the other handlers, so a quick double tap cannot trigger onClickSubmit
        // twice.
        target.onClickSubmit();
      }
    });
    target.txt_other = Utils.findRequiredViewAsType(source, R.id.txt_other, "field 'txt_other'", EditText.class);
    target.datePeriodeStart = Utils.findRequiredViewAsType(source, R.id.datePeriodeStart, "field 'datePeriodeStart'", TextView.class);
    target.datePeriodeEnd = Utils.findRequiredViewAsType(source, R.id.datePeriodeEnd, "field 'datePeriodeEnd'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Seven separate RadioButton fields let Promo read each promo-type choice on its own.
    target.choice_discount = Utils.findRequiredViewAsType(source, R.id.choice_discount, "field 'choice_discount'", RadioButton.class);
    target.choice_freeproduct = Utils.findRequiredViewAsType(source, R.id.choice_freeproduct, "field 'choice_freeproduct'", RadioButton.class);
    target.choice_specialprice = Utils.findRequiredViewAsType(source, R.id.choice_specialprice, "field 'choice_specialprice'", RadioButton.class);
    target.choice_gimmic = Utils.findRequiredViewAsType(source, R.id.choice_gimmic, "field 'choice_gimmic'", RadioButton.class);
    target.choice_voucher = Utils.findRequiredViewAsType(source, R.id.choice_voucher, "field 'choice_voucher'", RadioButton.class);
    target.choice_luckydeep = Utils.findRequiredViewAsType(source, R.id.choice_luckydeep, "field 'choice_luckydeep'", RadioButton.class);
    target.choice_other = Utils.findRequiredViewAsType(source, R.id.choice_other, "field 'choice_other'", RadioButton.class);
    target.txt_keterangan = Utils.findRequiredViewAsType(source, R.id.txt_keterangan, "field 'txt_keterangan'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'clickedCloseImage'");
    target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedCloseImage();
      }
    });
    target.groupproduct = Utils.findRequiredViewAsType(source, R.id.groupproduct, "field 'groupproduct'", TextView.class);
    // Bound for its click only; no Promo field holds this view.
    view = Utils.findRequiredView(source, R.id.chooseproduct, "method 'clickedChooseproduct'");
    chooseProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedChooseproduct();
      }
    });
    // The period start and end views follow the same click-only pattern, with the view saved for
    // unbind.
    view = Utils.findRequiredView(source, R.id.periodeStart, "method 'clickPeriodeStart'");
    periodeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPeriodeStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.periodeEnd, "method 'clickPeriodeEnd'");
    periodeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPeriodeEnd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Promo target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioJenisPromo = null;
    target.placeresult = null;
    target.jenis_promo = null;
    target.previewImage = null;
    target.periode = null;
    target.floatSubmit = null;
    target.txt_other = null;
    target.datePeriodeStart = null;
    target.datePeriodeEnd = null;
    target.rv = null;
    target.choice_discount = null;
    target.choice_freeproduct = null;
    target.choice_specialprice = null;
    target.choice_gimmic = null;
    target.choice_voucher = null;
    target.choice_luckydeep = null;
    target.choice_other = null;
    target.txt_keterangan = null;
    target.image = null;
    target.closeImage = null;
    target.groupproduct = null;

    // Listeners are removed from the saved views so they no longer call into the Promo target
    // after unbinding; nulling fields alone would not cover the three views that have none.
    previewImageView.setOnClickListener(null);
    previewImageView = null;
    floatSubmitView.setOnClickListener(null);
    floatSubmitView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
    chooseProductView.setOnClickListener(null);
    chooseProductView = null;
    periodeStartView.setOnClickListener(null);
    periodeStartView = null;
    periodeEndView.setOnClickListener(null);
    periodeEndView = null;
  }
}
