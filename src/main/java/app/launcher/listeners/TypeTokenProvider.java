/*
 * Captures the generic type ArrayList<String> through Gson's TypeToken subclass pattern; a plain
 * class literal would lose the String argument.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.HideList;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gives HideList the ArrayList<String> type to decode the stored hidden packages; the list
 * argument is not kept.
 */
public class TypeTokenProvider extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    public final Type type;

    public TypeTokenProvider(HideList hideList) {
        // getType() returns the type argument read from this subclass's declared superclass, here
        // ArrayList<String>.
        type = getType();
    }
}
