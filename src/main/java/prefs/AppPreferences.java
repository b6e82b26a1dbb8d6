package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings in the USER_DETAILS preferences file. */
public class AppPreferences {
    private static AppPreferences instance;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /** Marks that the local ledger has changes not yet synced. */
    public void setDataChanged(boolean changed) {
        preferences.edit().putBoolean("data_changed", changed).apply();
    }
}
