/*
 * Connects CompetitorPromo's form widgets to its fields and routes clicks on six views to its
 * handler methods. The constructor looks each view up once. Views that carry a click handler are
 * kept in private fields so that unbind can remove their listeners later. unbind reverses both
 * steps, nulling the fragment's view fields and detaching every listener, and it can run only once
 * per binding.
 */
package com.sytelio.rephillips.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class CompetitorPromo_ViewBinding implements Unbinder {
  private CompetitorPromo target;

  /**
   * Each of these six fields holds a view that has a click listener, and is kept only so unbind
   * can detach that listener.
   */
  private View closeImageView;

  private View submitView;

  private View chooseProductView;

  private View periodeStartView;

  private View periodeEndView;

  private View previewImageView;

  @UiThread
  public CompetitorPromo_ViewBinding(final CompetitorPromo target, View source) {
    this.target = target;

    // Reused for every view that needs a listener, and reassigned before each use.
    View view;
    target.radioJenisPromo = Utils.findRequiredViewAsType(source, R.id.radioJenisPromo, "field 'radioJenisPromo'", RadioGroup.class);
    target.txt_other = Utils.findRequiredViewAsType(source, R.id.txt_other, "field 'txt_other'", EditText.class);
    target.txtSku = Utils.findRequiredViewAsType(source, R.id.sku, "field 'txtSku'", EditText.class);
    target.txt_keterangan = Utils.findRequiredViewAsType(source, R.id.txt_keterangan, "field 'txt_keterangan'", EditText.class);
    target.datePeriodeStart = Utils.findRequiredViewAsType(source, R.id.datePeriodeStart, "field 'datePeriodeStart'", TextView.class);
    target.datePeriodeEnd = Utils.findRequiredViewAsType(source, R.id.datePeriodeEnd, "field 'datePeriodeEnd'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.placeCategory = Utils.findRequiredViewAsType(source, R.id.placeCategory, "field 'placeCategory'", CardView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // Looked up as a plain View because the same view is both stored in a field and given a
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'clickedCloseImage'");
    target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
    closeImageView = view;
    // The debouncing listener ignores further clicks on any debounced view until a reset posted to
    // the main thread has run, so a fast double tap reaches clickedCloseImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedCloseImage();
      }
    });
    target.txt_kategori = Utils.findRequiredViewAsType(source, R.id.groupproduct, "field 'txt_kategori'", TextView.class);
    target.placeContent = Utils.findRequiredViewAsType(source, R.id.placeContent, "field 'placeContent'", ScrollView.class);
    // The id is submit but the field is submitBtn; the description string names the field and the
    // method for the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitBtn' and method 'clickSubmit'");
    target.submitBtn = Utils.castView(view, R.id.submit, "field 'submitBtn'", FloatingActionButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    // This view and the next three get only a click handler and no field, so the fragment itself
    // never holds a reference to them.
    view = Utils.findRequiredView(source, R.id.chooseproduct, "method 'onClickProduct'");
    chooseProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProduct();
      }
    });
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
    view = Utils.findRequiredView(source, R.id.previewImage, "method 'clickLinearImage'");
    previewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLinearImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before clearing, which makes a second call
    // throw.
    CompetitorPromo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioJenisPromo = null;
    target.txt_other = null;
    target.txtSku = null;
    target.txt_keterangan = null;
    target.datePeriodeStart = null;
    target.datePeriodeEnd = null;
    target.rv = null;
    target.placeCategory = null;
    target.image = null;
    target.closeImage = null;
    target.txt_kategori = null;
    target.placeContent = null;
    target.submitBtn = null;

    // Listeners are removed because each anonymous listener references the fragment through
    // target; without this the views would keep the fragment reachable.
    closeImageView.setOnClickListener(null);
    closeImageView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    chooseProductView.setOnClickListener(null);
    chooseProductView = null;
    periodeStartView.setOnClickListener(null);
    periodeStartView = null;
    periodeEndView.setOnClickListener(null);
    periodeEndView = null;
    previewImageView.setOnClickListener(null);
    previewImageView = null;
  }
}
