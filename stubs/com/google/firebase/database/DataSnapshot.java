// Stand-in for Firebase Realtime Database's DataSnapshot: a JSON value of the local database
// (null when the path does not exist); getValue maps it onto a model class through Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The children of an object (in file order) or of an array; nothing for other values. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getValue()));
            }
        } else if (value != null && value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                // Firebase leaves out the empty slots of an array.
                if (!element.isJsonNull()) {
                    children.add(new DataSnapshot(element));
                }
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        // Gson fills the class's fields directly; the Firebase SDK maps through public fields or
        // getters and setters and honours @PropertyName.
        return new Gson().fromJson(value, valueType);
    }
}
