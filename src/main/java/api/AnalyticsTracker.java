package api;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Screen and action events sent to Firebase Analytics. */
public class AnalyticsTracker {

    public static void logEventWithBundle(Context context, Bundle bundle, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    public static void logEvent(Context context, Bundle bundle, String event) {
        logEventWithBundle(context, bundle, event);
    }

    public static void logEvent(Context context, String event) {
        logEventWithBundle(context, new Bundle(), event);
    }

    public static void logEvent(Context context, String event, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        logEventWithBundle(context, bundle, event);
    }

    /** The event with the signed-in user's id. */
    public static void logEventWithUserId(Context context, String event) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", AppConstants.CURRENT_USER_ID);
        logEventWithBundle(context, bundle, event);
    }

    public static void setUserProperty(Context context, String name, String value) {
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value);
    }
}
