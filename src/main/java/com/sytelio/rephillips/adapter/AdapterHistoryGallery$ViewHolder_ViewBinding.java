/*
 * Connects each field of a gallery history row holder to its view in the inflated row and
 * disconnects them again. ButterKnife.bind in the holder's constructor finds this class by name
 * and runs the constructor. The Unbinder it returns is this object, and unbind clears the same
 * thirteen fields in one call.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterHistoryGallery$ViewHolder_ViewBinding implements Unbinder {
    private AdapterHistoryGallery.ViewHolder target;

    @UiThread
    public AdapterHistoryGallery$ViewHolder_ViewBinding(AdapterHistoryGallery.ViewHolder target, View source) {
        this.target = target;

        // Each call throws IllegalStateException naming the quoted field if the id is missing or
        // the view has another type, so the row layout must contain every one of these ids.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // Field and id names differ here, and for storeName, which takes the store id.
        target.namaCompetitor = Utils.findRequiredViewAsType(source, R.id.nameCompetitor, "field 'namaCompetitor'", TextView.class);
        target.dateInsert = Utils.findRequiredViewAsType(source, R.id.dateInsert, "field 'dateInsert'", TextView.class);
        target.timeInsert = Utils.findRequiredViewAsType(source, R.id.timeInsert, "field 'timeInsert'", TextView.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store, "field 'storeName'", TextView.class);
        target.jenispromo = Utils.findRequiredViewAsType(source, R.id.jenispromo, "field 'jenispromo'", TextView.class);
        target.keterangan = Utils.findRequiredViewAsType(source, R.id.keterangan, "field 'keterangan'", TextView.class);
        target.periodeStart = Utils.findRequiredViewAsType(source, R.id.periodeStart, "field 'periodeStart'", TextView.class);
        target.periodeEnd = Utils.findRequiredViewAsType(source, R.id.periodeEnd, "field 'periodeEnd'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.sku = Utils.findRequiredViewAsType(source, R.id.sku, "field 'sku'", TextView.class);
        // This fab is the support design FloatingActionButton, unlike the menu buttons of the
        // display-share rows.
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterHistoryGallery.ViewHolder target = this.target;
        // target is cleared first, so a second unbind throws rather than nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.progressBar = null;
        target.namaCompetitor = null;
        target.dateInsert = null;
        target.timeInsert = null;
        target.storeName = null;
        target.jenispromo = null;
        target.keterangan = null;
        target.periodeStart = null;
        target.periodeEnd = null;
        target.status = null;
        target.sku = null;
        target.fab = null;
    }
}
