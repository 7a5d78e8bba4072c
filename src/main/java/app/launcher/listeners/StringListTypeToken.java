/*
 * Gson type token for ArrayList<String>, which lets Gson keep the list's element type. The
 * activity argument is unused.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;

import java.util.ArrayList;

public class StringListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    public StringListTypeToken(New_iLauncher_MainActivity activity) {
        super();
    }
}
