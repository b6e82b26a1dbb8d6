/*
 * Holds a Realm only so it can be closed later; close does nothing if the Realm is null or already
 * closed.
 */
package app.data;

import io.realm.Realm;

public class RealmSession {
    private Realm realm;

    public RealmSession( Realm realm){
        this.realm = realm;
    }

    public void close(){
        if(realm != null && !realm.isClosed()){
            realm.close();
        }
    }
}
