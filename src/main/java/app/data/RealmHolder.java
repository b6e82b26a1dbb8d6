/*
 * Wraps an injected Realm and exposes no way to use or close it.
 */
package app.data;

import io.realm.Realm;

public class RealmHolder {
    private Realm realm;

    public RealmHolder (Realm realm){
        this.realm = realm;
    }
}
