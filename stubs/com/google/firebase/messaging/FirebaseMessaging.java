// Stands in for Firebase Cloud Messaging's registration (com.google.firebase:firebase-messaging's FirebaseMessaging):
// the real one gets its token from Google Play services and Google's installations server, which the JVM has neither of.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** This installation's registration token: made once, the first time it is asked for. */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /** No topic is subscribed to without the Google services, so leaving one is done at once. */
    public Task<Void> unsubscribeFromTopic(String topic) {
        return Tasks.forResult(null);
    }
}
