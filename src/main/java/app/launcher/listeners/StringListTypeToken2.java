package app.launcher.listeners;

import java.util.ArrayList;

/**
 * Subclassed so the ArrayList<String> type argument is kept. AppLockAdapter reads it as a Type
 * from b.
 */
public class StringListTypeToken2 extends c.f.e.c.a_2<ArrayList<String>> {
    public StringListTypeToken2(AppLockAdapter adapter) {
    }
}
