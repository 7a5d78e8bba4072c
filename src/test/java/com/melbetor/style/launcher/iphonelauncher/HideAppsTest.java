/*
 * Robolectric checks of the hide/unhide screen against the home screen's app list. install()
 * registers a package with a MAIN/LAUNCHER activity, and home() builds a new home activity, which
 * refills its static appItems list. Tests open Hide_Unhide_Activity, find rows on the visible
 * pager page by label and tap their eye icon. They then check the "app_hide" JSON array in default
 * preferences and rebuild home to see the effect. home() must run before the hide screen is
 * checked, because the expected row count is read from appItems.
 */
package com.melbetor.style.launcher.iphonelauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.launcher.listeners.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HideAppsTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same default preferences file the screens use, so reading "app_hide" here sees
     * what an eye tap stored.
     */
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    // Installs another app with a launcher entry.
    void install(String pkg, String label) {
        // The package alone is not listed. Only the activity below, with its MAIN/LAUNCHER filter,
        // makes the app answer a launcher query.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    // The home screen fills appItems from the installed apps, less the hidden ones.
    void home() {
        // Each call builds and resumes a fresh instance. onHome reads the static list that
        // instance filled, so call this again after "app_hide" changes.
        Robolectric.buildActivity(New_iLauncher_MainActivity.class, new Intent(app, New_iLauncher_MainActivity.class)).setup();
    }

    boolean onHome(String pkg) {
        for (AppInfo item : New_iLauncher_MainActivity.appItems) if (pkg.equals(item.packageName)) return true;
        return false;
    }

    // Opened with the intent that the settings screen builds.
    Hide_Unhide_Activity open() {
        return Robolectric.buildActivity(Hide_Unhide_Activity.class, new Intent(app, Hide_Unhide_Activity.class)).setup().get();
    }

    // The list of the page on show.
    static ViewGroup shownList(Hide_Unhide_Activity a) {
        // The pager may keep several page views as children, and only the visible one is the page
        // on show. A second visible child fails the assertNull. With none visible, shown stays
        // null and the lookup below throws.
        View shown = null;
        for (int i = 0; i < a.viewPager.getChildCount(); i++) {
            if (a.viewPager.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertNull(shown);
                shown = a.viewPager.getChildAt(i);
            }
        }
        return shown.findViewById(R.id.recy_applist);
    }

    static View row(ViewGroup list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The label must match the row's name text exactly, and the first match wins. Null
            // means no such row, which the tests use to prove that a row is gone.
            if (label.equals(((TextView) row.findViewById(R.id.txt_appname)).getText().toString())) return row;
        }
        return null;
    }

    static void eye(ViewGroup list, String label) {
        // A missing row throws NullPointerException here, which fails the test instead of clicking
        // nothing.
        row(list, label).findViewById(R.id.img_lock).performClick();
    }

    static void pullDown(View v) {
        // The touches go down at y 10, move to 60 and 400, and lift at 400: a 390 px downward drag
        // over 150 ms at x 50. The hidden page lists a newly hidden app only after this drag.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 60, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 400, 0));
    }

    // Job 11: "Un Hide Apps" lists the installed apps, no built-in, and its eye hides one (stored, row removed, gone from
    // home); tabs and pager follow each other; pulling "Hide Apps" down shows it, and its eye
    // unhides it; back leaves.
    @Test
    public void hideAndUnhide() {
        install("com.example.notes", "Notes");
        install("com.example.chess", "Chess");
        home();
        Hide_Unhide_Activity a = open();
        assertEquals("Un Hide Apps", a.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Hide Apps", a.tabLayout.getTabAt(1).getText().toString());
        ViewGroup apps = shownList(a);
        // With S built-in shortcuts among N appItems, the hide screen shows N minus S rows.
        assertEquals(New_iLauncher_MainActivity.appItems.size() - New_iLauncher_MainActivity.SHORTCUTS.length, apps.getChildCount());
        int before = apps.getChildCount();
        eye(apps, "Notes");
        assertEquals("[\"com.example.notes\"]", prefs.getString("app_hide", null));
        assertNull(row(apps, "Notes"));
        assertEquals(before - 1, apps.getChildCount());
        home();
        assertFalse(onHome("com.example.notes"));

        a.tabLayout.getChildAt(1).performClick();
        assertEquals(1, a.viewPager.getCurrentItem());
        ViewGroup hidden = shownList(a);
        // The hidden page was built before Notes was hidden, so it does not list Notes yet.
        assertNull(row(hidden, "Notes"));
        pullDown((View) hidden.getParent());
        assertNotNull(row(hidden, "Notes"));
        a.viewPager.setCurrentItem(0);
        assertTrue(a.tabLayout.getChildAt(0).isSelected());
        // assertSame proves that paging back returns the very same list view, not a rebuilt one.
        assertSame(apps, shownList(a));
        a.viewPager.setCurrentItem(1);
        assertTrue(a.tabLayout.getChildAt(1).isSelected());

        eye(hidden, "Notes");
        // Unhiding the last app stores an empty array instead of removing the key.
        assertEquals("[]", prefs.getString("app_hide", null));
        assertEquals(0, hidden.getChildCount());
        home();
        assertTrue(onHome("com.example.notes"));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    // Each eye starts from "app_hide" as stored: hides of an earlier visit stay, and a hide on
    // one tab stays after an unhide on the other.
    @Test
    public void hidingKeepsEarlierVisitsAndOtherTab() {
        install("com.example.atlas", "Atlas");
        install("com.example.bongo", "Bongo");
        install("com.example.cello", "Cello");
        home();
        // Each open() is a new visit whose hide adds to what is stored, so Atlas and then Cello
        // end up in the order they were hidden.
        eye(shownList(open()), "Atlas");
        home();
        eye(shownList(open()), "Cello");
        assertEquals("[\"com.example.atlas\",\"com.example.cello\"]", prefs.getString("app_hide", null));
        home();
        assertFalse(onHome("com.example.atlas"));

        Hide_Unhide_Activity a = open();
        eye(shownList(a), "Bongo");
        a.tabLayout.getChildAt(1).performClick();
        eye(shownList(a), "Cello");
        // Bongo is kept after Cello is unhidden on the other tab. So the unhide read the stored
        // list, including the hide made moments before, not a copy taken when the screen opened.
        assertEquals("[\"com.example.atlas\",\"com.example.bongo\"]", prefs.getString("app_hide", null));
        home();
        assertFalse(onHome("com.example.bongo"));
        assertTrue(onHome("com.example.cello"));
    }
}
