// Stands in for Firebase Installations (com.google.firebase:firebase-installations' FirebaseInstallations): the real
// one gets the installation's auth token from Google's installations server, which is not reachable here.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** This installation's auth token: made on the first request, and anew when a refresh is forced. */
public class FirebaseInstallations {
    private static FirebaseInstallations instance;
    private InstallationTokenResult token;

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        if (forceRefresh || token == null) {
            long now = System.currentTimeMillis();
            token = InstallationTokenResult.builder().setToken(UUID.randomUUID().toString())
                    .setTokenCreationTimestamp(now).setTokenExpirationTimestamp(now + 3600_000L).build();
        }
        return Tasks.forResult(token);
    }
}
