/*
 * Stand-in for Firebase's DataSnapshot: a copy of one node of the in-process tree, turned into the
 * asked class with Gson; a missing node gives null.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;

public class DataSnapshot {

    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    public <T> T getValue(Class<T> valueType) {
        if (node == null || node.isJsonNull()) {
            return null;
        }
        return DatabaseReference.GSON.fromJson(node, valueType);
    }
}
