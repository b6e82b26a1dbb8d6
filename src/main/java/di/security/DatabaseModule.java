package di.security;

import android.content.Context;

import com.caltalio.lib.traclytics.AccountingDatabase;

/** Provides the app's Room database (which holds the security alerts and geofences). */
public final class DatabaseModule {
    private final Context context;

    public DatabaseModule(Context context) {
        this.context = context;
    }

    AccountingDatabase provideDatabase() {
        return AccountingDatabase.getInstance(context);
    }
}
