/*
 * Static helpers with no state: one wraps a starting string in a StringBuilder, and two set a
 * view's background from a drawable resource, one calling the other.
 */
package app.launcher.util;

import android.content.Context;
import android.view.View;

/**
 * Small helpers shared by the first screen and the PIN screens.
 */
public class StringBuilderUtil {

    // A builder that starts with the given text, for building intent URIs.
    public static StringBuilder newBuilder(String start) {
        // A null start throws NullPointerException; otherwise the builder holds the text with room
        // for 16 more characters.
        return new StringBuilder(start);
    }

    // Sets the view's background to the drawable, e.g. a PIN dot to filled or hollow.
    public static void setBackground(Context context, int drawableId, View view) {
        // Context.getDrawable(int) needs API 21 or later, and an unknown id throws
        // Resources.NotFoundException.
        view.setBackground(context.getDrawable(drawableId));
    }

    // Same as setBackground; the app lock check screen calls it by this name.
    public static void setViewBackground(Context context, int drawableId, View view) {
        setBackground(context, drawableId, view);
    }
}
