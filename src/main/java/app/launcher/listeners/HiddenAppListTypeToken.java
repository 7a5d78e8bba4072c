/*
 * Captures the generic type ArrayList<String> so Gson can rebuild the stored package list as
 * strings.
 */
package app.launcher.listeners;

import java.util.ArrayList;

public class HiddenAppListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    public HiddenAppListTypeToken(HiddenAppAdapter hiddenAppAdapter) {
    }
}
