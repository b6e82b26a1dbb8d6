// Stands in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/** Writes queued at a location, made when the database goes offline. */
public class OnDisconnect {
    private final DatabaseReference ref;

    OnDisconnect(DatabaseReference ref) {
        this.ref = ref;
    }

    public Task<Void> setValue(Object value) {
        Object normalized = FirebaseDatabase.normalize(value);
        synchronized (ref.db) {
            ref.db.onDisconnect.put(ref.path, normalized);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> cancel() {
        synchronized (ref.db) {
            ref.db.onDisconnect.keySet().removeIf(p -> p.size() >= ref.path.size() && p.subList(0, ref.path.size()).equals(ref.path));
        }
        return Tasks.forResult(null);
    }
}
