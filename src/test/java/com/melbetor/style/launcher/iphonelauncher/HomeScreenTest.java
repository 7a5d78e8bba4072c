/*
 * Robolectric checks of the launcher's home activity: app grid pages, taps, the control centre,
 * the battery row, search, the default-launcher dialog and the wallpaper. install() registers fake
 * activities in the shadow package manager, and store() writes preference lists before open()
 * builds a fresh activity, so each open sees the latest state. next() pops one started intent from
 * the application's queue, so each assertion consumes exactly one launch, and null means nothing
 * was started. Some views are read through static fields of the activity, so they belong to the
 * instance built most recently.
 */
package com.melbetor.style.launcher.iphonelauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.launcher.listeners.AdLaunchListener;
import app.launcher.listeners.AppItem;
import app.launcher.listeners.AppShortcutListener;
import app.launcher.listeners.NativeAdWrapperAdapter;
import app.launcher.listeners.NotificationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    final Application app = RuntimeEnvironment.getApplication();

    // Installs another app labelled `label` whose activity answers MAIN with `category` (LAUNCHER
    // or HOME).
    void install(String pkg, String label, String category) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        // addActivityIfNotPresent returns the activity's info, so the label is set on its
        // application info, which is where the launcher reads display names.
        pm.addActivityIfNotPresent(c).applicationInfo.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        // Implicit intents sent through startActivity only match filters that carry
        // CATEGORY_DEFAULT, so the HOME entry needs it to resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Another home app resolves before this one, as the home app the user chose would.
        if (Intent.CATEGORY_HOME.equals(category)) filter.setPriority(1);
        pm.addIntentFilterForActivity(c, filter);
    }

    void installApps(int n) {
        // For example, n = 3 gives packages com.test.a0 to com.test.a2, labelled A0 to A2.
        for (int i = 0; i < n; i++) install("com.test.a" + i, "A" + i, Intent.CATEGORY_LAUNCHER);
    }

    void store(String key, String json) {
        // commit() writes synchronously, so the value is in place before the next open() reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, json).commit();
    }

    // Starts the home screen with the intent its callers build (e.g. the settings screen's back).
    New_iLauncher_MainActivity open() {
        return Robolectric.buildActivity(New_iLauncher_MainActivity.class,
                new Intent(app, New_iLauncher_MainActivity.class)).setup().get();
    }

    // The app grid of home page `page`.
    static ViewGroup grid(New_iLauncher_MainActivity a, int page) {
        // Each page of pageRecycler holds its own grid. Only pages laid out as children can be
        // reached.
        return ((ViewGroup) a.pageRecycler.getChildAt(page)).findViewById(R.id.recyclerPage);
    }

    static List<String> labels(ViewGroup grid) {
        List<String> labels = new ArrayList<>();
        // Labels are returned in child order, which is the order the grid shows them.
        for (int i = 0; i < grid.getChildCount(); i++) labels.add(((TextView) grid.getChildAt(i).findViewById(R.id.appName)).getText().toString());
        return labels;
    }

    // The icon labelled `label` on page 0 or 1.
    static View icon(New_iLauncher_MainActivity a, String label) {
        // Only the first two pages are searched. A label found on neither throws, naming the
        // missing label.
        for (int p = 0; p < 2; p++) {
            ViewGroup g = grid(a, p);
            int i = labels(g).indexOf(label);
            if (i >= 0) return g.getChildAt(i).findViewById(R.id.appIcon);
        }
        throw new AssertionError("no icon " + label);
    }

    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    static int resId(Drawable d) {
        // This is the resource id the drawable was loaded from, so drawables can be compared by
        // id.
        return shadowOf(d).getCreatedFromResId();
    }

    // Job 1: the grid shows the built-ins, then the launchable apps by label less the hidden
    // ones, 20 to a page; the last page is the banner's, without apps.
    @Test
    public void gridListsAppsLessHiddenOnPages() {
        installApps(8);
        store("app_hide", "[\"com.test.a3\"]");
        New_iLauncher_MainActivity a = open();
        // Seven visible apps fill page 0 with the built-ins, the own app's entry spills to page 1,
        // and the banner's page makes three.
        assertEquals(3, a.pageRecycler.getChildCount());
        List<String> expected = new ArrayList<>(Arrays.asList(New_iLauncher_MainActivity.SHORTCUTS));
        // A3 is missing because "app_hide" lists com.test.a3.
        expected.addAll(Arrays.asList("A0", "A1", "A2", "A4", "A5", "A6", "A7"));
        assertEquals(expected, labels(grid(a, 0)));
        assertEquals(Arrays.asList(app.getString(R.string.app_name)), labels(grid(a, 1)));
        // The banner page keeps its grid but hides it.
        assertEquals(View.GONE, grid(a, 2).getVisibility());
    }

    // Job 1: a home screen shown again lists an app installed meanwhile and drops one removed.
    @Test
    public void gridFollowsInstallsWhenShownAgain() {
        installApps(2);
        ActivityController<New_iLauncher_MainActivity> home = Robolectric.buildActivity(New_iLauncher_MainActivity.class,
                new Intent(app, New_iLauncher_MainActivity.class)).setup();
        install("com.test.new", "New", Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.test.a0", "com.test.a0.Main"));
        // pause and resume stand for the home screen being shown again, and the grid is rebuilt
        // from the package manager at that point.
        home.pause().resume();
        List<String> shown = labels(grid(home.get(), 0));
        assertTrue(shown.contains("New"));
        assertFalse(shown.contains("A0"));
        assertTrue(shown.contains("A1"));
    }

    // Job 2: a tap launches the app, a locked app goes to the lock check with its package, the
    // own icon opens the settings, a long press the app's details; the 7th tap (no interstitial
    // loads here) still launches.
    @Test
    public void tapsLaunchLockSettingsDetails() {
        installApps(2);
        store("app_locked", "[\"com.test.a1\"]");
        New_iLauncher_MainActivity a = open();
        icon(a, "A0").performClick();
        assertEquals("com.test.a0", next().getComponent().getPackageName());
        icon(a, "A1").performClick();
        Intent lock = next();
        // A locked app does not launch directly. The lock check receives the package under the
        // "intent_packagename" extra.
        assertEquals(CheckAppLock_Activity.class.getName(), lock.getComponent().getClassName());
        assertEquals("com.test.a1", lock.getStringExtra("intent_packagename"));
        icon(a, app.getString(R.string.app_name)).performClick();
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        // performLongClick returns true only when the listener consumed the long press.
        assertTrue(icon(a, "A0").performLongClick());
        Intent details = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.test.a0", details.getDataString());
        // Taps 1 to 3 were made above, so this loop covers taps 4 to 7.
        for (int tap = 4; tap <= 7; tap++) {
            icon(a, "A0").performClick();
            assertEquals("tap " + tap, "com.test.a0", next().getComponent().getPackageName());
        }
    }

    // Job 2 and 5: Facebook's shortcut on the grid and on the widgets row opens its LoginActivity,
    // which answers MAIN/LAUNCHER only.
    @Test
    public void facebookOpensFromGridAndWidgetsRow() {
        ComponentName login = new ComponentName("com.facebook.katana", "com.facebook.katana.LoginActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(login);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(login, filter);
        New_iLauncher_MainActivity a = open();
        // From here on, an intent that resolves to no registered activity throws on start. The
        // shortcut therefore has to target exactly the login activity registered above.
        shadowOf(app).checkActivities(true);
        icon(a, "Facebook").performClick();
        assertEquals(login, next().getComponent());
        // Page 0 of viewPager holds the widgets row.
        a.viewPager.setCurrentItem(0);
        a.widgetRecycler.getChildAt(0).findViewById(R.id.facebook).performClick();
        assertEquals(login, next().getComponent());
    }

    // Job 2: with no image viewer the Photos icon opens nothing and the launcher stays, also when
    // the interstitial that a tap waits for fails to load.
    @Test
    public void photosWithoutViewer() {
        New_iLauncher_MainActivity a = open();
        // With strict checking and no image viewer registered, a start that escaped the tap would
        // throw into the test.
        shadowOf(app).checkActivities(true);
        icon(a, "Photos").performClick();
        assertNull(next());
        // The tap's own listener is reused as the callback of a fresh interstitial load. After a
        // one-second idle, the failure path has run and still started nothing.
        AppShortcutListener tap = (AppShortcutListener) shadowOf(icon(a, "Photos")).getOnClickListener();
        New_iLauncher_App.getInstance().interstitialAd.setAdListener(new AdLaunchListener(tap));
        New_iLauncher_App.getInstance().interstitialAd.loadAd();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(next());
    }

    // Job 5: the widgets row follows its adapter: a wrapper keeps its own ad interval when
    // another is made, and a row bound to another item shows that item.
    @Test
    public void widgetRowsFollowTheirAdapter() {
        New_iLauncher_MainActivity a = open();
        a.viewPager.setCurrentItem(0);
        NativeAdWrapperAdapter shown = (NativeAdWrapperAdapter) a.widgetRecycler.getAdapter();
        NativeAdWrapperAdapter.AdAdapterConfig other = new NativeAdWrapperAdapter.AdAdapterConfig(null);
        other.adapter = shown.config.adapter;
        other.adInterval = 4;
        // A second wrapper with a different adInterval is made over the same inner adapter. The
        // shown wrapper's item count must stay 2, so configs are not shared between wrappers.
        new NativeAdWrapperAdapter(other, null);
        assertEquals(2, shown.getItemCount());
        AppItem renamed = new AppItem();
        renamed.setActivityName("Renamed");
        NotificationAdapter rows = (NotificationAdapter) shown.config.adapter;
        // The first row's item is replaced and the adapter notified; the bound row must show the
        // new title.
        rows.items.set(0, renamed);
        rows.notifyDataSetChanged();
        assertEquals("Renamed", ((TextView) a.widgetRecycler.getChildAt(0).findViewById(R.id.tvTitleApp)).getText().toString());
    }

    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart form a tap for the icons that react to raw
        // touches rather than to clicks.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    // Brightness automatic, auto-rotate, ringer silent, wifi, bluetooth, torch: on or off.
    boolean[] controls(New_iLauncher_MainActivity a) {
        // The array order matches the icon array in controlCentreToggles, with the torch last at
        // index 5. An unset setting reads as 0, which counts as off.
        return new boolean[]{
                Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
                Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1,
                ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_SILENT,
                ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled(),
                BluetoothAdapter.getDefaultAdapter().isEnabled(),
                torch(a)};
    }

    static boolean torch(New_iLauncher_MainActivity a) {
        try {
            // The shadow throws until a torch mode has been recorded for camera "0".
            return shadowOf(a.cameraManager).getTorchMode("0");
        } catch (NullPointerException e) {
            return false; // never switched yet: off
        }
    }

    // Job 3: each toggle of the control centre switches its setting there and back, and shows
    // the state on its icon.
    @Test
    public void controlCentreToggles() {
        New_iLauncher_MainActivity a = open();
        // Camera "0" must exist for the flashlight toggle to have a torch to switch.
        shadowOf(a.cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        a.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        View[] icons = {a.brightnessIcon, a.rotationIcon, a.muteIcon, a.wifiIcon, a.bluetoothIcon};
        // Two rounds: the first flips every control and the second flips it back, so each must
        // work in both directions.
        for (int round = 0; round < 2; round++) {
            boolean[] before = controls(a);
            for (View icon : icons) touch(icon);
            a.flashlightIcon.performClick();
            boolean[] after = controls(a);
            for (int i = 0; i < after.length; i++) {
                assertEquals("round " + round + " control " + i, !before[i], after[i]);
                // An icon's alpha is 1 when its control is on and 0.4 when it is off. The
                // flashlight icon is excluded, since it shows state by drawable instead.
                if (i < icons.length) assertEquals(after[i] ? 1f : 0.4f, icons[i].getAlpha(), 0.01f);
            }
            assertEquals(after[5] ? R.drawable.ic_flash_on : R.drawable.ic_flash, resId(a.flashlightIcon.getDrawable()));
        }
    }

    // Job 3: the other controls open their screens (the camera hides the control centre, which
    // shows again once the panel settles), and home sends the HOME intent and closes the panel.
    @Test
    public void controlCentreScreensAndHome() {
        New_iLauncher_MainActivity a = open();
        a.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        touch(a.airplaneIcon);
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, next().getAction());
        touch(a.locationIcon);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());
        touch(a.tetheringIcon);
        // The action string is given as a literal.
        assertEquals("android.settings.TETHER_SETTINGS", next().getAction());
        a.findViewById(R.id.controlSettings).performClick();
        assertEquals(Settings.ACTION_SETTINGS, next().getAction());
        a.findViewById(R.id.controlSecurity).performClick();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, next().getAction());
        touch(a.cameraIcon);
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, next().getAction());
        // The camera hides the controls at once. They are visible again after the home tap
        // collapses the panel.
        assertEquals(View.GONE, a.controlsLayout.getVisibility());
        touch(a.homeLayout);
        Intent home = next();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, a.slidingPanel.getPanelState());
        assertEquals(View.VISIBLE, a.controlsLayout.getVisibility());
    }

    // Job 4: a battery broadcast sets the text, the bar's level and colour (10 or less red, 20 or
    // less yellow, else white, charging green) and the charging icon.
    @Test
    public void batteryBroadcastUpdatesStatusRow() {
        New_iLauncher_MainActivity a = open();
        int discharging = BatteryManager.BATTERY_STATUS_DISCHARGING, charging = BatteryManager.BATTERY_STATUS_CHARGING;
        // Each row is {level, status, expected bar drawable}. 10 is red, 11 and 20 are yellow, and
        // 21 is white. Level 15 while charging is green, even though 15 alone would be yellow.
        int[][] cases = {{10, discharging, R.drawable.red_progress}, {11, discharging, R.drawable.yellow_progress},
                {20, discharging, R.drawable.yellow_progress}, {21, discharging, R.drawable.white_progress},
                {15, charging, R.drawable.green_progress}};
        for (int[] c : cases) {
            // With scale 100 the level equals the percent shown, e.g. level 21 shows "21%".
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, c[0])
                    .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, c[1]));
            // Idling the main looper delivers the broadcast to the activity's receiver before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[0] + "%", a.batteryText.getText().toString().trim());
            assertEquals(c[0], New_iLauncher_MainActivity.progressBar.getProgress());
            assertEquals("level " + c[0], c[2], resId(New_iLauncher_MainActivity.progressBar.getProgressDrawable()));
            assertEquals(c[1] == charging ? View.VISIBLE : View.GONE, New_iLauncher_MainActivity.chargeStatusIcon.getVisibility());
        }
    }

    // Job 5: the search action on the widgets page opens Google's search address with the text
    // encoded.
    @Test
    public void searchOpensGoogleWithEncodedText() {
        New_iLauncher_MainActivity a = open();
        a.viewPager.setCurrentItem(0);
        // In form encoding the space becomes "+" and "&" becomes "%26", giving q=a+b%26c after
        // "#".
        a.searchField.setText("a b&c");
        a.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = next();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("https://www.google.com/search?#q=a+b%26c", search.getDataString());
    }

    // Job 6: no dialog while HOME resolves to this app; with another home app the dialog shows,
    // cancel closes it, the other button closes it and opens the home-app settings.
    @Test
    public void defaultLauncherDialog() {
        // While HOME resolves to this app, the dialog field stays null, so no dialog is ever
        // built.
        assertNull(open().defaultLauncherDialog);
        // Priority 1 makes the other home app win resolution, so every open() after this one shows
        // the dialog.
        install("com.test.home", "Other home", Intent.CATEGORY_HOME);
        New_iLauncher_MainActivity a = open();
        assertTrue(a.defaultLauncherDialog.isShowing());
        a.defaultLauncherDialog.findViewById(R.id.btnDefaultCancel).performClick();
        assertFalse(a.defaultLauncherDialog.isShowing());
        assertNull(next());
        // A fresh activity is needed because the first dialog is already closed.
        a = open();
        a.defaultLauncherDialog.findViewById(R.id.btnDefaultSet).performClick();
        assertFalse(a.defaultLauncherDialog.isShowing());
        assertEquals(Settings.ACTION_HOME_SETTINGS, next().getAction());
    }

    // Job 7: the background is the wallpaper whose index is stored (none stored: the first).
    @Test
    public void storedWallpaperIsBackground() {
        // With no index stored, the first wallpaper, b1, is used.
        assertEquals(R.drawable.b1, resId(open().slidingPanel.getBackground()));
        // The index lives in its own "wallpaper" preferences file and counts from 0, so 3 selects
        // b4.
        app.getSharedPreferences("wallpaper", Context.MODE_PRIVATE).edit().putInt("wallpaper", 3).commit();
        assertEquals(R.drawable.b4, resId(open().slidingPanel.getBackground()));
    }
}
