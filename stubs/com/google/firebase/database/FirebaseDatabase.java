/*
 * Stand-in for the Firebase Realtime Database client (not served by any registry): a small working
 * database inside the process. One tree of Gson JSON elements, paths split on "/"; the server's
 * owner fills it the way the app does, with DatabaseReference.setValue.
 */
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final JsonObject root = new JsonObject();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
