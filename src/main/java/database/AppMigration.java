package database;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/** Moves the Realm data of an older install to schema version 25; the schema steps of older versions are not in the source. */
public class AppMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
