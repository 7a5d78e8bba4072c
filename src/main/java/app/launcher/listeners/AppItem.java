/*
 * Mutable record for one launcher row or app: label, package and activity names, icon, category,
 * an int type and a url, with public fields and plain setters.
 */
package app.launcher.listeners;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class AppItem extends ArrayList<AppItem> {
    public String label;
    public String packageName;
    public String activityName;
    public Drawable icon;
    public String category;
    public int type;
    // The web address a content row opens when tapped.
    public String url;

    /**
     * Setters only assign the reference; url has no setter and is written directly.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
