// Stands in for Realm (io.realm:realm-android-library, whose native library does not load on the JVM).
package io.realm;

import java.util.List;

/** What RealmList and RealmResults share. */
public interface OrderedRealmCollection<E> extends List<E> {
    boolean deleteAllFromRealm();
}
