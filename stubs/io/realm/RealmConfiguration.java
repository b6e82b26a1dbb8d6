// Stands in for Realm (io.realm:realm-android-library, whose native library does not load on the JVM).
package io.realm;

/**
 * The store lives in memory only: it starts empty at the app's schema version on every run, so the
 * version and the migration have no older data to act on, and writes are allowed on any thread.
 */
public class RealmConfiguration {
    public static class Builder {
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
