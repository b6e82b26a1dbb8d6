// Stands in for Firebase Auth (com.google.firebase:firebase-auth, not served here).
package com.google.firebase.auth;

/** A signed-in user; here always anonymous. */
public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
