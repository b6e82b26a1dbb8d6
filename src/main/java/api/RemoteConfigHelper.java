package api;

import android.app.Activity;

import com.caltalio.lib.traclytics.XmlResourceIds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The remote feature flags (show_god_images, show_live_chat): defaults from res/xml, then the fetched values. */
public class RemoteConfigHelper {

    public static void setRemoteConfigDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(XmlResourceIds.remote_config_defaults);
    }

    public static void fetchRemoteConfig(Activity activity) {
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }
}
