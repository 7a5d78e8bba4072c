// Stand-in for Google Play services' Task: an operation already ended, successfully or not; a
// completion listener is told on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Concrete, with a public constructor, in this stub; the Play services Task is abstract and comes
 * from the API that runs the operation.
 */
public class Task<T> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Completion<>(this, listener));
        return this;
    }

    /** Tells the listener that the task ended, when the main looper runs it. */
    private static final class Completion<T> implements Runnable {
        private final Task<T> task;
        private final OnCompleteListener<T> listener;

        Completion(Task<T> task, OnCompleteListener<T> listener) {
            this.task = task;
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onComplete(task);
        }
    }
}
