/*
 * Plain record of one launcher entry: label, icon, package name and sort order, all public and
 * mutable.
 */
package app.launcher.listeners;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class AppInfo extends ArrayList<AppInfo> {
    public String label;
    public Drawable icon;
    public String packageName;
    public int sortOrder;

    public String getPackageName() {
        return packageName;
    }
}
