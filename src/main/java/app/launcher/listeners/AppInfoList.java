/*
 * ArrayList subclass of its own type that adds no fields or methods.
 */
package app.launcher.listeners;

import java.util.ArrayList;

public class AppInfoList extends ArrayList<AppInfoList> {
}
