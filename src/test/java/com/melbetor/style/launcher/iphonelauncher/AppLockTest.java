/*
 * Robolectric tests drive the app lock screens through their views: SetAppLock_Activity to choose
 * a PIN, SelectApp_For_AppLock to mark apps, and CheckAppLock_Activity to ask for the PIN before a
 * locked app opens. Helpers register fake launchable packages on the shadow package manager, open
 * fully set-up activities, press keypad buttons by digit and count filled PIN dots by the drawable
 * each dot was made from. The screens share state only through the default SharedPreferences keys
 * "app_lock_password" and "app_locked", the "preferencename" file of per-package flags, and
 * New_iLauncher_MainActivity.appItems. The home screen must fill appItems before the app list is
 * opened.
 */
package com.melbetor.style.launcher.iphonelauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    /**
     * Indexed by digit value, so type() maps a character c to KEYS[c - '0']; for example '7' gives
     * index 7, which is R.id.btn_7. The order must therefore follow the digits.
     */
    static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
    /**
     * One dot per PIN digit, four in all, which is why filledDots never counts more than four.
     */
    static final int[] DOTS = {R.id.view_dote1, R.id.view_dote2, R.id.view_dote3, R.id.view_dote4};
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same default preferences file the screens write, so the tests can check the stored PIN
     * and the lock list directly.
     */
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    // Installs another app with a launcher entry.
    void install(String pkg, String label) {
        // The label set in nonLocalizedLabel is what the list rows and grid cells show, and the
        // row lookups below match on it.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The launch component is always pkg + ".Main"; lockedAppAsksPin expects exactly this
        // component when the right PIN opens the app.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        // Without a MAIN/LAUNCHER filter the package would be installed but would not count as a
        // launchable app.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    <T extends Activity> T open(Class<T> cls) {
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // views exist and accept clicks.
        return Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
    }

    // The home screen, which fills appItems from the installed apps.
    New_iLauncher_MainActivity home() {
        return open(New_iLauncher_MainActivity.class);
    }

    static void type(Activity a, String digits) {
        // Only digit characters are valid: any other character would index outside KEYS and throw.
        for (char c : digits.toCharArray()) a.findViewById(KEYS[c - '0']).performClick();
    }

    static void done(Activity a) {
        a.findViewById(R.id.txt_done).performClick();
    }

    static int filledDots(Activity a) {
        int n = 0;
        // A dot counts as filled only if its background was created from pin_bg_fill. Any other
        // background counts as empty.
        for (int id : DOTS) if (shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.pin_bg_fill) n++;
        return n;
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.txt_text_lbl)).getText().toString();
    }

    static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // getNextStartedActivity removes the intent from the queue, so a second call reports the
        // next start, or null.
        return i == null ? null : i.getComponent().getClassName();
    }

    // The rows of the app lock list by label, and the drawable of a row's lock icon.
    static View row(SelectApp_For_AppLock s, String label) {
        // Only the children the RecyclerView has laid out are searched, so a row scrolled out of
        // view fails the same way as a missing one.
        for (int i = 0; i < s.appRecycler.getChildCount(); i++) {
            View row = s.appRecycler.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.txt_appname)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + label);
    }

    static int lockIcon(View row) {
        // Returns the resource id of the icon, R.drawable.img_lock or R.drawable.img_unlock, so
        // tests can compare states without pixels.
        return shadowOf(((ImageView) row.findViewById(R.id.img_lock)).getDrawable()).getCreatedFromResId();
    }

    // Job 10: a PIN entered twice alike is stored and opens the app list; a different second PIN
    // vibrates, shakes, toasts and starts over.
    @Test
    public void setPinTwiceThenAppList() {
        SetAppLock_Activity a = open(SetAppLock_Activity.class);
        // With no PIN stored, the forget option is hidden.
        assertEquals(View.GONE, a.forgetText.getVisibility());
        type(a, "5678");
        assertEquals(4, filledDots(a));
        done(a);
        assertEquals("Re-Enter Your PIN", title(a));
        // Accepting the first PIN clears the dots for the second entry.
        assertEquals(0, filledDots(a));
        type(a, "1234");
        done(a);
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        assertNotNull(a.dotsLayout.getAnimation());
        assertEquals("Your PIN Doesn't Match", ShadowToast.getTextOfLatestToast());
        assertEquals("Type your PIN", title(a));
        assertEquals(0, filledDots(a));
        // A mismatch stores nothing.
        assertFalse(prefs.contains("app_lock_password"));
        // Started over: the next entry is a first one again.
        type(a, "5678");
        done(a);
        assertEquals("Re-Enter Your PIN", title(a));
        type(a, "5678");
        done(a);
        assertEquals("5678", prefs.getString("app_lock_password", null));
        assertEquals(SelectApp_For_AppLock.class.getName(), started(a));
        // After the PIN is saved, the setup screen closes itself as it opens the app list.
        assertTrue(a.isFinishing());
    }

    // PIN rules: four digits at most (a fifth only toasts), erase drops the last, "done" acts only
    // on four, reset starts over, "forget" clears the stored PIN.
    @Test
    public void pinLengthEraseResetForget() {
        SetAppLock_Activity a = open(SetAppLock_Activity.class);
        // Erase stays hidden while nothing has been typed.
        assertEquals(View.INVISIBLE, a.btnErase.getVisibility());
        type(a, "90");
        a.btnErase.performClick();
        // Typing "90" and erasing once leaves "9", which is one filled dot.
        assertEquals(1, filledDots(a));
        // "9" plus "034" gives "9034", which fills all four dots.
        type(a, "034");
        assertEquals(4, filledDots(a));
        type(a, "1");
        assertEquals("You are set PIN only 4 characters", ShadowToast.getTextOfLatestToast());
        assertEquals(4, filledDots(a));
        // Erasing leaves "903". Done with only three digits changes nothing, so the title stays on
        // the first prompt.
        a.btnErase.performClick();
        done(a);
        assertEquals("Type your PIN", title(a));
        // "4" completes "9034" again, so done now moves on to the second entry.
        type(a, "4");
        done(a);
        assertEquals("Re-Enter Your PIN", title(a));
        a.resetText.performClick();
        assertEquals("Type your PIN", title(a));
        assertEquals(0, filledDots(a));
        assertEquals(View.INVISIBLE, a.btnErase.getVisibility());
        type(a, "9034");
        done(a);
        type(a, "9034");
        done(a);
        assertEquals("9034", prefs.getString("app_lock_password", null));

        // A new instance reads the stored PIN, so forget is now shown.
        a = open(SetAppLock_Activity.class);
        assertEquals(View.VISIBLE, a.forgetText.getVisibility());
        a.forgetText.performClick();
        // Forget keeps the key but stores an empty value, and the screen then treats this like
        // having no PIN.
        assertEquals("", prefs.getString("app_lock_password", null));
        assertEquals(View.GONE, a.forgetText.getVisibility());
        type(a, "1212");
        done(a);
        assertEquals("Re-Enter Your PIN", title(a));
    }

    // Job 10 and the stored lists: each lock icon toggles its row and stores the row flags and
    // the "app_locked" package names; reopening shows them, and locks added later keep the others.
    @Test
    public void selectAppsToLock() {
        install("com.example.notes", "Notes");
        install("com.example.chess", "Chess");
        home();
        SelectApp_For_AppLock s = open(SelectApp_For_AppLock.class);
        // The installed apps only: the built-ins all share one package.
        assertEquals(New_iLauncher_MainActivity.appItems.size() - New_iLauncher_MainActivity.SHORTCUTS.length, s.appRecycler.getChildCount());
        assertEquals(R.drawable.img_unlock, lockIcon(row(s, "Notes")));
        row(s, "Notes").findViewById(R.id.img_lock).performClick();
        assertEquals(R.drawable.img_lock, lockIcon(row(s, "Notes")));
        row(s, "Chess").findViewById(R.id.img_lock).performClick();
        // Sequence: Notes locked, Chess locked, Notes unlocked again, so only Chess is left in the
        // stored list.
        row(s, "Notes").findViewById(R.id.img_lock).performClick();
        assertEquals(R.drawable.img_unlock, lockIcon(row(s, "Notes")));
        // The lock list is stored as JSON array text under "app_locked" in the default
        // preferences.
        assertEquals("[\"com.example.chess\"]", prefs.getString("app_locked", null));
        // The per-row flags live in a separate preferences file, keyed by a fixed prefix plus the
        // package name.
        SharedPreferences flags = app.getSharedPreferences("preferencename", 0);
        assertTrue(flags.getBoolean("check_app_lock_or_unlock_com.example.chess", false));
        // The default here is true, so the assertion passes only if false was actually written,
        // not merely absent.
        assertFalse(flags.getBoolean("check_app_lock_or_unlock_com.example.notes", true));

        // A new instance rebuilds the icons from the stored flags.
        s = open(SelectApp_For_AppLock.class);
        assertEquals(R.drawable.img_lock, lockIcon(row(s, "Chess")));
        assertEquals(R.drawable.img_unlock, lockIcon(row(s, "Notes")));

        // An app installed meanwhile moves the rows; each lock stays with its app.
        install("com.example.atlas", "Atlas");
        home();
        s = open(SelectApp_For_AppLock.class);
        assertEquals(R.drawable.img_unlock, lockIcon(row(s, "Atlas")));
        assertEquals(R.drawable.img_lock, lockIcon(row(s, "Chess")));
        assertEquals(R.drawable.img_unlock, lockIcon(row(s, "Notes")));
    }

    // A lock on a later visit keeps the earlier ones; a package already stored is not added twice.
    @Test
    public void lockingKeepsEarlierVisits() {
        install("com.example.notes", "Notes");
        install("com.example.radio", "Radio");
        home();
        // Each open() is a new screen, so the second visit must add Radio to the list the first
        // visit stored, not replace it.
        row(open(SelectApp_For_AppLock.class), "Notes").findViewById(R.id.img_lock).performClick();
        row(open(SelectApp_For_AppLock.class), "Radio").findViewById(R.id.img_lock).performClick();
        // Packages appear in the order they were locked.
        assertEquals("[\"com.example.notes\",\"com.example.radio\"]", prefs.getString("app_locked", null));
        // The row flags lost, Notes shows unlocked though stored; locking it again keeps it once.
        app.getSharedPreferences("preferencename", 0).edit().clear().commit();
        row(open(SelectApp_For_AppLock.class), "Notes").findViewById(R.id.img_lock).performClick();
        // Notes was already in the list, so the list is unchanged rather than holding it twice.
        assertEquals("[\"com.example.notes\",\"com.example.radio\"]", prefs.getString("app_locked", null));
    }

    // Job 10: a locked app tapped on the home screen opens CheckAppLock_Activity with its package;
    // erase with nothing typed does nothing, a wrong PIN resets the entry, the stored PIN launches
    // the app, also after the screen is recreated.
    @Test
    public void lockedAppAsksPin() {
        install("com.example.notes", "Notes");
        // The PIN and the lock list are written directly, skipping the setup screens, in the same
        // formats those screens store.
        prefs.edit().putString("app_lock_password", "2468").putString("app_locked", "[\"com.example.notes\"]").commit();
        New_iLauncher_MainActivity home = home();
        // Only the first grid page is searched. If Notes is not laid out there, nothing is clicked
        // and the next assertion fails on a null intent.
        RecyclerView grid = home.pageRecycler.getChildAt(0).findViewById(R.id.recyclerPage);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("Notes".equals(((TextView) grid.getChildAt(i).findViewById(R.id.appName)).getText().toString())) {
                grid.getChildAt(i).findViewById(R.id.appIcon).performClick();
            }
        }
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(CheckAppLock_Activity.class.getName(), ask.getComponent().getClassName());
        assertEquals("com.example.notes", ask.getStringExtra("intent_packagename"));

        // The controller is kept so the screen can be recreated later with the same intent.
        ActivityController<CheckAppLock_Activity> controller = Robolectric.buildActivity(CheckAppLock_Activity.class, ask).setup();
        // Erase with nothing typed must leave zero dots and not fail.
        controller.get().eraseButton.performClick();
        assertEquals(0, filledDots(controller.get()));
        // recreate() destroys and rebuilds the activity with the same intent. The package extra
        // must survive this, because the final launch depends on it.
        CheckAppLock_Activity c = controller.recreate().get();
        type(c, "1357");
        assertEquals(4, filledDots(c));
        // A fifth digit is refused, so the entry stays "1357".
        type(c, "9");
        assertEquals("You are set PIN only 4 characters", ShadowToast.getTextOfLatestToast());
        // "1357" does not match the stored "2468", so the entry is cleared and nothing is
        // launched.
        done(c);
        assertEquals("Your PIN Doesn't Match", ShadowToast.getTextOfLatestToast());
        assertEquals(0, filledDots(c));
        assertNull(shadowOf(c).getNextStartedActivity());
        type(c, "2468");
        done(c);
        Intent launched = shadowOf(c).getNextStartedActivity();
        // The launch targets the component that install() registered for the package.
        assertEquals(new ComponentName("com.example.notes", "com.example.notes.Main"), launched.getComponent());
        assertTrue(c.isFinishing());
    }
}
