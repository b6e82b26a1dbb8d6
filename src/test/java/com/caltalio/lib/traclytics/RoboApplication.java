package com.caltalio.lib.traclytics;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import org.robolectric.Robolectric;

/**
 * The manifest's application as Android starts it, on a device with an ANDROID_ID (Robolectric's has none). Android creates the manifest's content providers (Firebase's
 * FirebaseInitProvider, androidx.startup's InitializationProvider for WorkManager) before the application's onCreate;
 * Robolectric leaves them out (robolectric/robolectric#8461), so this creates them first. robolectric.properties names it.
 */
public class RoboApplication extends MyApplication {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new java.util.Random().nextLong()));
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
