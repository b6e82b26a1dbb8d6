// Stands in for Realm (io.realm:realm-android-library, whose native library does not load on the JVM).
package io.realm.exceptions;

/** A second object with a primary key value that is already stored. */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
