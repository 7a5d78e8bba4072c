/*
 * Captures ArrayList<String> so that Gson decodes the "app_locked" JSON into package-name strings.
 */
package app.launcher.listeners;

import java.util.ArrayList;

/**
 * Carries only the generic argument ArrayList<String>; the constructor ignores the adapter.
 */
public class AppLockedListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    public AppLockedListTypeToken(AppLockListAdapter adapter) {

    }
}
