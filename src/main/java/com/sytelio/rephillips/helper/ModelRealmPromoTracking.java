package com.sytelio.rephillips.helper;

import io.realm.RealmObject;

/**
 * Realm row type of RealmPromoTrackingHelper. Nothing reads or writes a field of it.
 */
public class ModelRealmPromoTracking extends RealmObject {

    public ModelRealmPromoTracking() {

    }
}
