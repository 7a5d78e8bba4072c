// Stand-in for Firebase Realtime Database's FirebaseDatabase: the database is the "database"
// object of the local JSON file named by the system property firebase.data (see
// com.google.firebase.LocalFirebaseData).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
