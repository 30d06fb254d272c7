package com.sytelio.rephillips.helper;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Opens a Realm instance from the given context at construction and keeps it, along with a new
 * ModelRealmPromoTracking, in fields.
 */
public class RealmPromoTrackingHelper {

    Context context;
    private Realm realm;
    private RealmResults<ModelRealmPromoTracking> realmModel;
    private ModelRealmPromoTracking modelList;

    public RealmPromoTrackingHelper(Context mContext){
        context =mContext;
        realm = Realm.getInstance(context);
        modelList = new ModelRealmPromoTracking();
    }


}
