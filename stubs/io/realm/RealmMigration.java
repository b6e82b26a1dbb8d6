// Stands in for Realm (io.realm:realm-android-library, whose native library does not load on the JVM).
package io.realm;

/** Moves stored data from an older schema version; the in-memory store never holds older data. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
