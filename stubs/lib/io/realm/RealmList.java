// Stand-in for Realm Java's io.realm.RealmList: a plain list of model objects; Realm.copyToRealm
// stores a copy of it with its owner.
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmObject> extends ArrayList<E> {

    public RealmList() {
    }
}
