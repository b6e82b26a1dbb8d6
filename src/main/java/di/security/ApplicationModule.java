package di.security;

import io.realm.Realm;

import javax.inject.Provider;

/** The app-wide Realm the activity graph's repositories read and write. */
public final class ApplicationModule {
    public static Provider<Realm> provideApplication() {
        return Realm::getDefaultInstance;
    }

    public static Realm provideRealm() {
        return Realm.getDefaultInstance();
    }
}
