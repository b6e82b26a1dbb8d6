// Stands in for Realm (io.realm:realm-android-library, whose native library does not load on the JVM).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
