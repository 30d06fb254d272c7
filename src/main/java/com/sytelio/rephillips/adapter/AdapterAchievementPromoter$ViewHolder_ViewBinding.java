/*
 * ButterKnife binding for AdapterAchievementPromoter's row holder. The constructor assigns seven
 * view fields from the row view, and unbind nulls them all. There are no listeners to detach.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelio.rephillips.R;

public class AdapterAchievementPromoter$ViewHolder_ViewBinding implements Unbinder {
    private AdapterAchievementPromoter.ViewHolder target;

    @UiThread
    public AdapterAchievementPromoter$ViewHolder_ViewBinding(AdapterAchievementPromoter.ViewHolder target,
            View source) {
        // The target is kept so that unbind can clear the same holder's fields.
        this.target = target;

        // The profile_image id fills field profile and card fills cardView; each lookup throws,
        // naming the field, if the view is missing or of another class.
        target.profile = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile'", ImageView.class);
        target.nama = Utils.findRequiredViewAsType(source, R.id.nama, "field 'nama'", TextView.class);
        target.nik = Utils.findRequiredViewAsType(source, R.id.nik, "field 'nik'", TextView.class);
        target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
        target.achievement = Utils.findRequiredViewAsType(source, R.id.achievement, "field 'achievement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterAchievementPromoter.ViewHolder target = this.target;
        // unbind works once; a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profile = null;
        target.nama = null;
        target.nik = null;
        target.role = null;
        target.status = null;
        target.cardView = null;
        target.achievement = null;
    }
}
