// Stands in for Realm (io.realm:realm-android-library, whose native library does not load on the JVM).
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
