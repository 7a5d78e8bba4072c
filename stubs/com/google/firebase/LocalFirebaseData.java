// Stand-in internals (not a Firebase class): the Firebase database and remote config stand-ins
// read one local JSON document instead of Google's servers. The system property firebase.data
// names the file; its top-level keys are "database" (the database tree) and "remote_config"
// (flat key -> value).
package com.google.firebase;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class LocalFirebaseData {
    private LocalFirebaseData() {
    }

    /**
     * The top-level object under key, read afresh at each call (tests change the property between
     * runs). Property unset, file missing or key absent: null, i.e. no data. A file that cannot be
     * read or parsed throws, so the caller can report a failure.
     */
    public static JsonElement section(String key) throws IOException {
        String path = System.getProperty("firebase.data");
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        // parseString throws JsonParseException (unchecked) on malformed text; the caller catches it.
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        return root.get(key);
    }
}
