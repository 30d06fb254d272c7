// Stand-in for Realm Java's io.realm.RealmResults: a live, read-only view of a query's matches;
// clear() deletes the matching rows from the store.
package io.realm;

import java.util.AbstractList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.rows().get(location);
    }

    @Override
    public int size() {
        return query.rows().size();
    }

    @Override
    public void clear() {
        query.deleteRows();
    }
}
