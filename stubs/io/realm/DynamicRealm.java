// Stands in for Realm (io.realm:realm-android-library, whose native library does not load on the JVM).
package io.realm;

/** The Realm a migration is handed; no migration runs against the in-memory store. */
public class DynamicRealm {
}
