/*
 * ArrayList subclass of its own type that declares a setType method.
 */
package app.launcher.listeners;

import java.util.ArrayList;

public class AppTypeList extends ArrayList<AppTypeList> {
    public void setType(int typeLock) {
    }
}
