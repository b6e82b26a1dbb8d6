// Stands in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * One database per URL, held in memory: a tree of maps whose leaves are strings, longs, doubles and
 * booleans. A write notifies the value listeners at, above and below the written path whose value
 * changed, on the main thread when there is one (plain Java callers get them on the writing thread).
 * ".info/connected" is true while online; going offline runs the queued onDisconnect writes. While offline a
 * listener that has had no answer yet (the database holds nothing for it) gets its first one when it goes online.
 */
public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();
    private static long pushCount;

    final String url;
    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private volatile boolean online = true;
    final Map<List<String>, Object> onDisconnect = new LinkedHashMap<>();

    private static class Registration {
        List<String> path;
        ValueEventListener listener;
        boolean once, delivered;
        Object last;
    }

    private FirebaseDatabase(String url) {
        this.url = url;
        write(path(".info/connected"), true);
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        return instances.computeIfAbsent(url.replaceAll("/+$", ""), FirebaseDatabase::new);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path(path));
    }

    public void goOnline() {
        online = true;
        write(path(".info/connected"), true);
    }

    public void goOffline() {
        Map<List<String>, Object> queued;
        synchronized (this) {
            queued = new LinkedHashMap<>(onDisconnect);
            onDisconnect.clear();
        }
        for (Map.Entry<List<String>, Object> w : queued.entrySet()) write(w.getKey(), w.getValue());
        online = false;
        write(path(".info/connected"), false);
    }

    static List<String> path(String path) {
        List<String> keys = new ArrayList<>(Arrays.asList(path.split("/")));
        keys.removeIf(String::isEmpty);
        return keys;
    }

    static synchronized String pushKey() {
        return String.format("-%013d%06d", System.currentTimeMillis(), pushCount++);
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    void write(List<String> path, Object value) {
        put(path, normalize(value));
        changed();
    }

    @SuppressWarnings("unchecked")
    synchronized void put(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) root.putAll((Map<String, Object>) value);
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            parents.add(node);
            Object child = node.get(key);
            if (!(child instanceof Map)) node.put(key, child = new TreeMap<String, Object>());
            node = (Map<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (value == null) node.remove(last);
        else node.put(last, value);
        for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {   // no empty nodes are kept
            parents.get(i).remove(path.get(i));
            node = parents.get(i);
        }
    }

    void listen(List<String> path, ValueEventListener listener, boolean once) {
        Registration r = new Registration();
        r.path = path;
        r.listener = listener;
        r.once = once;
        synchronized (this) {
            registrations.add(r);
        }
        changed();
    }

    synchronized void unlisten(List<String> path, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.path.equals(path));
    }

    /** Delivers the current value to every listener that has not seen it yet. */
    void changed() {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                Registration r = it.next();
                Object value = read(r.path);
                if (r.delivered && Objects.equals(value, r.last)) continue;
                if (!r.delivered && !online && r.path.indexOf(".info") != 0) continue;   // nothing held for it: waits for the server
                r.delivered = true;
                r.last = value;
                if (r.once) it.remove();
                DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, r.path), value);
                calls.add(() -> {
                    boolean live;
                    synchronized (this) {
                        live = r.once || registrations.contains(r);
                    }
                    if (live) r.listener.onDataChange(snapshot);
                });
            }
        }
        Looper main = Looper.getMainLooper();
        for (Runnable call : calls) {
            if (main == null) call.run();
            else new Handler(main).post(call);
        }
    }

    @SuppressWarnings("unchecked")
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        Map<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Object v = normalize(e.getValue());
                if (v != null) map.put(e.getKey(), v);
            }
        } else if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) {
                Object v = normalize(list.get(i));
                if (v != null) map.put(String.valueOf(i), v);
            }
        } else {
            throw new IllegalArgumentException("Firebase cannot store a " + value.getClass().getName());
        }
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new TreeMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) map.put(e.getKey(), copy(e.getValue()));
        return map;
    }
}
