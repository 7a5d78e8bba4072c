/*
 * Holds one process-wide SharedPreferences handle, opened only by the first init call. getCount
 * reads a counter by its enum name and falls back to the key's defaultValue. init must run before
 * getCount, or prefs is still null.
 */
package app.launcher.listeners;

import android.content.Context;
import android.content.SharedPreferences;

public class CounterPrefs {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("shared_file", Context.MODE_PRIVATE);
        }
    }

    public static int getCount(CounterKey key) {
        return prefs.getInt(key.name(), key.defaultValue);
    }


}
