/*
 * Captures the generic type ArrayList<String> for Gson; the constructor ignores its adapter
 * argument.
 */
package app.launcher.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AppLockListToken extends TypeToken<ArrayList<String>> {

    public AppLockListToken(AppGridAdapter appGridAdapter) {

    }
}
