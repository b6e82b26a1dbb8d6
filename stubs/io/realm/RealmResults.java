// Stands in for Realm (io.realm:realm-android-library, whose native library does not load on the JVM).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The live answer of a query: it runs again after the Realm changes. Iterating walks a snapshot. */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private int version = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        synchronized (Realm.class) {
            if (version != Realm.version) {
                rows = query.run();
                version = Realm.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    @Override
    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(rows());
        for (E item : all) Realm.remove((RealmObject) item);
        return !all.isEmpty();
    }
}
