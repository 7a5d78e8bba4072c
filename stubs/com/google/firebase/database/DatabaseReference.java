// Stand-in for Firebase Realtime Database's DatabaseReference: a slash-separated path in the local
// database tree; a listener gets the value at the path once, on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.LocalFirebaseData;
import com.google.gson.JsonElement;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the file now and delivers the snapshot (or, when the file cannot be read or parsed, a
     * DatabaseError) later on the main looper, as the real service answers asynchronously.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Delivery delivery;
        try {
            JsonElement value = LocalFirebaseData.section("database");
            // Walk the path; a missing step leaves null, a snapshot with no children.
            for (String step : path.split("/")) {
                if (value == null || step.isEmpty()) {
                    continue;
                }
                // Here a step into an array gives null. Firebase stores arrays under index keys,
                // so a step such as 0 would reach an element.
                value = value.isJsonObject() ? value.getAsJsonObject().get(step) : null;
            }
            delivery = new Delivery(listener, new DataSnapshot(value), null);
        } catch (Exception e) {
            delivery = new Delivery(listener, null, new DatabaseError(e.toString()));
        }
        new Handler(Looper.getMainLooper()).post(delivery);
        return listener;
    }

    /** Tells the listener the read's result when the main looper runs it. */
    private static final class Delivery implements Runnable {
        private final ValueEventListener listener;
        private final DataSnapshot snapshot;
        private final DatabaseError error;

        Delivery(ValueEventListener listener, DataSnapshot snapshot, DatabaseError error) {
            this.listener = listener;
            this.snapshot = snapshot;
            this.error = error;
        }

        @Override
        public void run() {
            if (error != null) {
                listener.onCancelled(error);
            } else {
                listener.onDataChange(snapshot);
            }
        }
    }
}
