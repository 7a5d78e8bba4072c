package app.launcher.listeners;

import java.util.ArrayList;

/**
 * Subclassed so the ArrayList<String> type argument is kept. AppLockAdapter reads it as a Type
 * from getType().
 */
public class StringListTypeToken2 extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    public StringListTypeToken2(AppLockAdapter adapter) {
    }
}
