// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: fetch reads the "remote_config"
// object (flat key -> value) of the local JSON file named by the system property firebase.data
// (see com.google.firebase.LocalFirebaseData); activateFetched makes the fetched values active.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.LocalFirebaseData;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Settings are ignored here, unlike Firebase, which applies them.
     */
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    /**
     * Reads the file now (any cache expiration fetches afresh). Property unset or file missing:
     * success with no values; a file that cannot be read or parsed: failure.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        try {
            JsonElement config = LocalFirebaseData.section("remote_config");
            Map<String, String> values = new HashMap<>();
            if (config != null) {
                for (Map.Entry<String, JsonElement> entry : config.getAsJsonObject().entrySet()) {
                    values.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
            synchronized (this) {
                fetched = values;
            }
            return new Task<>(true);
        } catch (Exception e) {
            return new Task<>(false);
        }
    }

    /** The fetched values replace the active ones; false when there was nothing new to activate. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    /** The active value parsed as a boolean: "true", "1", "yes", "on" (any case) are true; anything else or no value is false. */
    public synchronized boolean getBoolean(String key) {
        String value = active.get(key);
        return value != null && value.trim().toLowerCase(Locale.ROOT).matches("true|1|yes|on");
    }
}
