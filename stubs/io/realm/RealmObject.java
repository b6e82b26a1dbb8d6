// Stands in for Realm (io.realm:realm-android-library, whose native library does not load on the JVM).
package io.realm;

/** Base of the model classes; an object is managed once it is stored in the Realm. */
public abstract class RealmObject {
    transient boolean managed;

    /** False once a stored object has been deleted. */
    public final boolean isValid() {
        return !managed || Realm.contains(this);
    }

    public final void deleteFromRealm() {
        Realm.remove(this);
    }
}
