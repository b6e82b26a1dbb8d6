// Stands in for Firebase Auth (com.google.firebase:firebase-auth, not served here).
package com.google.firebase.auth;

/** The outcome of a sign-in. */
public interface AuthResult {
    FirebaseUser getUser();
}
