// Stands in for Realm (io.realm:realm-android-library, whose native library does not load on the JVM).
package io.realm;

import java.util.ArrayList;

/** A list field of a model class. */
public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    /** Deletes the model objects in the list from the Realm and empties it; false when it was empty. */
    @Override
    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        for (E item : this) if (item instanceof RealmObject) Realm.remove((RealmObject) item);
        clear();
        return any;
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmQuery<>(null, this).sort(fieldName, sortOrder).findAll();
    }
}
