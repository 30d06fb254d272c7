/*
 * Binds the views of one history row to the fields of its holder and releases them again.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding and runs the constructor once per holder. The object it returns is the holder's
 * Unbinder, and unbind may run only once.
 */
package com.sytelio.rephillips.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.sytelio.rephillips.R;

public class AdapterHistoryDS$ViewHolder_ViewBinding implements Unbinder {
    private AdapterHistoryDS.ViewHolder target;

    @UiThread
    public AdapterHistoryDS$ViewHolder_ViewBinding(AdapterHistoryDS.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, with the quoted field text in its message, if
        // source lacks the id or the view found is not of the given type.
        target.dateInsert = Utils.findRequiredViewAsType(source, R.id.dateInsert, "field 'dateInsert'", TextView.class);
        target.timeInsert = Utils.findRequiredViewAsType(source, R.id.timeInsert, "field 'timeInsert'", TextView.class);
        target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The two button fields take the famEdit and famHapus ids, which do not match their own
        // names.
        target.fabEdit = Utils.findRequiredViewAsType(source, R.id.famEdit, "field 'fabEdit'", FloatingActionButton.class);
        target.fabHapus = Utils.findRequiredViewAsType(source, R.id.famHapus, "field 'fabHapus'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields are nulled, so a second unbind throws instead of
        // running again.
        AdapterHistoryDS.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateInsert = null;
        target.timeInsert = null;
        target.store = null;
        target.status = null;
        target.rv = null;
        target.fabEdit = null;
        target.fabHapus = null;
    }
}
