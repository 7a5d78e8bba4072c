// Stand-in for Firebase Realtime Database's DatabaseError: here, the local data file could not be
// read or parsed.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public RuntimeException toException() {
        // This is a plain RuntimeException here; the SDK returns a DatabaseException.
        return new RuntimeException(message);
    }
}
