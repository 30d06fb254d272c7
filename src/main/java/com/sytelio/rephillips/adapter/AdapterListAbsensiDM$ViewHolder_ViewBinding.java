/*
 * Fills the six view fields of AdapterListAbsensiDM.ViewHolder from the inflated row by resource
 * id, and clears them on unbind. Every lookup is required, so the row layout must contain each id
 * with a matching view type. unbind throws if it is called a second time.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterListAbsensiDM$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated call is detected.
     */
    private AdapterListAbsensiDM.ViewHolder target;

    @UiThread
    public AdapterListAbsensiDM$ViewHolder_ViewBinding(AdapterListAbsensiDM.ViewHolder target, View source) {
        this.target = target;

        target.profile = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile'", ImageView.class);
        target.nama = Utils.findRequiredViewAsType(source, R.id.nama, "field 'nama'", TextView.class);
        target.nik = Utils.findRequiredViewAsType(source, R.id.nik, "field 'nik'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", TextView.class);
        target.achievement = Utils.findRequiredViewAsType(source, R.id.achievement, "field 'achievement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the binding's own reference be cleared before the holder's views are
        // released.
        AdapterListAbsensiDM.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profile = null;
        target.nama = null;
        target.nik = null;
        target.area = null;
        target.region = null;
        target.achievement = null;
    }
}
