// Stands in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here).
package com.google.firebase.database;

/** Why a listener was cancelled. The in-memory database cancels none, so nothing makes one yet. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
