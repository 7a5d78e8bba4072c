/*
 * Without this subclass Gson would see only a raw list and could not decode the elements as
 * strings.
 */
package app.launcher.listeners;

import java.util.ArrayList;

/**
 * Subclassed so the ArrayList<String> type argument is kept. HideAppAdapter reads it as a Type
 * from getType().
 */
public class AppHideListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    public AppHideListTypeToken(HideAppAdapter adapter) {
    }
}
