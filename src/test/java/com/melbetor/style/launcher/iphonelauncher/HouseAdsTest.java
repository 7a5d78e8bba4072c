/*
 * Robolectric checks of the house-ad lists shown by the splash-home and settings screens, with the
 * exit dialog and ExitActivity. database() writes JSON to a temp file and points the
 * "firebase.data" system property at it before a screen is opened. open() then idles the main
 * looper so that posted data callbacks have run. The ad lists on SplashHomeActivity are static and
 * shared by both screens, so @Before empties them and @After clears the property. The tests check
 * that this app's own store page is always left out.
 */
package com.melbetor.style.launcher.iphonelauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import app.launcher.listeners.AdsDataListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    /**
     * The app's own package. An entry whose playurl is STORE + PKG is the own store page that the
     * screens leave out.
     */
    static final String PKG = "com.melbetor.style.launcher.iphonelauncher";
    static final String STORE = "https://play.google.com/store/apps/details?id=";
    final Application app = RuntimeEnvironment.getApplication();

    // The shared ad lists are static: a new process starts them empty.
    @Before
    public void freshProcess() {
        // Static lists outlive a test in the same JVM, so they are emptied to keep one test's ads
        // out of the next.
        SplashHomeActivity.adModels.clear();
        SplashHomeActivity.secondaryAdModels.clear();
    }

    @After
    public void clearData() {
        System.clearProperty("firebase.data");
    }

    static void database(String json) throws Exception {
        File file = File.createTempFile("firebase", ".json");
        // The file is removed only when the JVM exits. Each call writes a new file and moves the
        // property to it.
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.data", file.getPath());
    }

    // One house ad per package id, named by it, whose playurl is that app's store page.
    static void houseAds(String... ids) throws Exception {
        List<String> ads = new ArrayList<>();
        for (String id : ids) {
            // For example, id "com.example.a" gives name "com.example.a", one of this app's
            // drawables as image, and playurl STORE + "com.example.a".
            ads.add(String.format("{\"name\": \"%s\", \"imgurl\": \"android.resource://%s/drawable/b1\", \"playurl\": \"%s%s\"}",
                    id, PKG, STORE, id));
        }
        // Ads sit in an array under the "data_mbcp" key. With no ids the array is empty.
        database("{\"database\": {\"data_mbcp\": [" + String.join(",", ads) + "]}}");
    }

    <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
        // Idling runs posted work, such as data callbacks, so assertions see the screen after its
        // data arrived.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Names are collected in child order, which is the grid's display order.
            names.add(text(grid.getChildAt(i), R.id.tv_app_name));
        }
        return names;
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    // Job 3: both screens show the house ads but this app's own in a three-column grid; tapping an
    // entry's image opens its playurl; a later update replaces the settings grid.
    @Test
    public void houseAdGrids() throws Exception {
        houseAds("com.example.a", "com.example.b", PKG, "com.example.c", "com.example.d");
        SplashHomeActivity home = open(SplashHomeActivity.class);
        assertEquals(View.GONE, visibility(home, R.id.progressBar));
        assertEquals(View.VISIBLE, visibility(home, R.id.loutad));
        RecyclerView grid = home.findViewById(R.id.list_ads_app);
        // PKG stood third and is left out, so the four others remain in their original order.
        assertEquals(Arrays.asList("com.example.a", "com.example.b", "com.example.c", "com.example.d"), names(grid));
        View a = grid.getChildAt(0), b = grid.getChildAt(1), c = grid.getChildAt(2), d = grid.getChildAt(3);
        // a, b and c share a row with increasing left edges, and d wraps under a, which shows
        // three columns.
        assertTrue(a.getLeft() < b.getLeft() && b.getLeft() < c.getLeft() && a.getTop() == c.getTop());
        assertTrue(d.getLeft() == a.getLeft() && d.getTop() > a.getTop());
        b.findViewById(R.id.iv_ad_image).performClick();
        assertEquals(Uri.parse(STORE + "com.example.b"), next().getData());

        // New data is written before the settings screen opens, so that screen reads only PKG and
        // com.example.e.
        houseAds(PKG, "com.example.e");
        SettingActivity settings = open(SettingActivity.class);
        assertEquals(View.VISIBLE, visibility(settings, R.id.loutads));
        RecyclerView list = settings.findViewById(R.id.liast_ads);
        assertEquals(Arrays.asList("com.example.e"), names(list));
        list.getChildAt(0).findViewById(R.id.iv_ad_image).performClick();
        assertEquals(Uri.parse(STORE + "com.example.e"), next().getData());

        // A later update with only the own entry empties the grid that is shown.
        houseAds(PKG);
        // A listener attached to the settings screen reads the new data. Once idled, it replaces
        // the shown list with an empty one.
        FirebaseDatabase.getInstance().getReference("data_mbcp").addValueEventListener(new AdsDataListener(settings));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }

    // Own-store rule: only this app's exact store page is left out, wherever and however often it
    // stands; an app whose id merely starts with this one stays; each read replaces the shared list,
    // and a list left empty keeps the settings section hidden and the start image opens the first
    // screen at once.
    @Test
    public void ownStoreFilter() throws Exception {
        // PKG appears first and last and is dropped both times. PKG + ".pro" only starts with the
        // own id and stays.
        houseAds(PKG, PKG + ".pro", "com.example.a", PKG);
        SplashHomeActivity home = open(SplashHomeActivity.class);
        assertEquals(Arrays.asList(PKG + ".pro", "com.example.a"), names(home.findViewById(R.id.list_ads_app)));

        houseAds(PKG);
        SettingActivity settings = open(SettingActivity.class);
        assertEquals(View.GONE, visibility(settings, R.id.loutads));
        // The home screen was opened with two ads, but the settings read replaced the shared list
        // with an empty one. So the start image finds none and opens the first screen without a
        // dialog.
        home.startImage.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(New_iLauncher_First_Activity.class.getName(), next().getComponent().getClassName());
    }

    // Job 3, error path: a database that cannot be read leaves both screens as they were.
    @Test
    public void databaseErrorLeavesScreens() throws Exception {
        // Malformed JSON cannot be read, so no ad list arrives.
        database("{broken");
        SplashHomeActivity home = open(SplashHomeActivity.class);
        // The spinner stays on and the ad section stays hidden, as before any data.
        assertEquals(View.VISIBLE, visibility(home, R.id.progressBar));
        assertEquals(View.GONE, visibility(home, R.id.loutad));
        assertEquals(View.GONE, visibility(open(SettingActivity.class), R.id.loutads));
    }

    // Job 4: the start image shows a house ad full screen (its name and image); image and download
    // open its playurl, cancel opens the first screen; with no house ads the first screen opens at
    // once.
    @Test
    public void startImageShowsHouseAdThenFirstScreen() throws Exception {
        // PKG is left out, so the dialog can only show com.example.a or com.example.b.
        houseAds("com.example.a", "com.example.b", PKG);
        SplashHomeActivity home = open(SplashHomeActivity.class);
        home.startImage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String name = text(dialog.getWindow().getDecorView(), R.id.tv_app_name);
        assertTrue(name.equals("com.example.a") || name.equals("com.example.b"));
        // Picasso loads the image on its own threads, which wait on the (paused) clock.
        for (int i = 0; i < 200 && dialog.findViewById(R.id.fl_ad_image).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.fl_ad_image).getVisibility());
        dialog.findViewById(R.id.iv_ad_image).performClick();
        // The playurl is STORE + name, as houseAds builds it.
        assertEquals(Uri.parse(STORE + name), next().getData());
        dialog.findViewById(R.id.btn_download).performClick();
        assertEquals(Uri.parse(STORE + name), next().getData());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(New_iLauncher_First_Activity.class.getName(), next().getComponent().getClassName());

        // An empty ad array. The next start image must open the first screen without showing a new
        // dialog.
        houseAds();
        open(SplashHomeActivity.class).startImage.performClick();
        // The latest dialog is still the one from before, so no ad dialog was shown this time.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(New_iLauncher_First_Activity.class.getName(), next().getComponent().getClassName());
    }

    static ResolveInfo handler(String pkg) {
        // Registering this info for an intent makes that intent resolve to pkg's activity.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        return info;
    }

    // Job 5: back shows the exit dialog; "rate now" opens the web store page while nothing handles
    // market://, then the market page; "no" closes it; "yes" closes it and shows a house ad whose
    // cancel opens ExitActivity, or with no house ads opens ExitActivity.
    @Test
    public void backShowsExitDialog() throws Exception {
        houseAds("com.example.a");
        SplashHomeActivity home = open(SplashHomeActivity.class);
        // Strict checking makes a start throw when no activity handles its intent, so "rate now"
        // must pick an intent that resolves.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PKG));
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PKG));
        // Only the web URL resolves at first, so "rate now" opens the web page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, handler("com.example.browser"));
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btn_ratenow).performClick();
        assertEquals(web.getData(), next().getData());
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, handler("com.example.store"));
        exit.findViewById(R.id.btn_ratenow).performClick();
        assertEquals(market.getData(), next().getData());
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        assertNull(next());

        home.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_yes).performClick();
        assertFalse(exit.isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // com.example.a is the only ad, so the exit path's ad dialog must show it. Nothing starts
        // until that dialog's cancel is pressed.
        assertEquals("com.example.a", text(ad.getWindow().getDecorView(), R.id.tv_app_name));
        assertNull(next());
        ad.findViewById(R.id.btn_cancel).performClick();
        assertFalse(ad.isShowing());
        assertEquals(ExitActivity.class.getName(), next().getComponent().getClassName());

        houseAds();
        home = open(SplashHomeActivity.class);
        home.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_yes).performClick();
        assertFalse(exit.isShowing());
        // With no house ads, "yes" shows no new dialog and starts ExitActivity directly.
        assertSame(exit, ShadowDialog.getLatestDialog());
        assertEquals(ExitActivity.class.getName(), next().getComponent().getClassName());
    }

    // Job 6: ExitActivity pulses its heart and finishes after 1.5 s (the pulse's frames move the
    // clock while the screen opens, so the wait is counted from its creation).
    @Test
    public void exitActivityPulsesThenFinishes() {
        // The time is read before opening, because the pulse's frames advance the clock during
        // setup.
        long created = SystemClock.uptimeMillis();
        ExitActivity exit = open(ExitActivity.class);
        Animation pulse = exit.findViewById(R.id.iv_Heart).getAnimation();
        assertTrue(pulse instanceof ScaleAnimation && pulse.hasStarted());
        assertEquals(Animation.INFINITE, pulse.getRepeatCount());
        // This idles to 10 ms before 1.5 s after creation, where the activity must not yet be
        // finishing. The next 100 ms cross that mark.
        ShadowLooper.idleMainLooper(created + 1490 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertFalse(exit.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(exit.isFinishing());
    }
}
