/*
 * Robolectric tests of the first-run screen (New_iLauncher_First_Activity) and the settings
 * screen: the camera request and its dialogs, the start button's walk through write-settings,
 * overlay and camera access, the privacy, share and rate buttons, the settings rows, and back
 * handling that may show a house-ad dialog. SplashHomeActivity.adModels is static and is cleared
 * before and after each test, so no ad list carries over. The "firebase.data" system property,
 * which settingsBack points at a temporary JSON file of ad entries, is cleared afterwards too.
 * Permissions, app ops, overlay access and what intents resolve are all set on Robolectric shadows
 * before the screen acts.
 */
package com.melbetor.style.launcher.iphonelauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_MainActivity;

import app.launcher.listeners.PrivacyPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FirstAndSettingsTest {
    static final String CAMERA = "android.permission.CAMERA";
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noHouseAds() {
        // With no ad entries, the start and back paths have no house ads to show unless a test
        // supplies them.
        SplashHomeActivity.adModels.clear();
    }

    @After
    public void clearData() {
        System.clearProperty("firebase.data");
        SplashHomeActivity.adModels.clear();
    }

    // Opened with the intent that the splash home screen builds.
    New_iLauncher_First_Activity openFirst() {
        // setup() runs onCreate, so the start-time permission checks happen during this call.
        return Robolectric.buildActivity(New_iLauncher_First_Activity.class,
                new Intent(app, New_iLauncher_First_Activity.class)).setup().get();
    }

    SettingActivity openSettings() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
    }

    // Write-settings access as the system screen gives or withholds it (the app op).
    void writeSettings(boolean allowed) {
        // MODE_IGNORED counts as refused, MODE_ALLOWED as granted.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    static String action(Intent i) {
        // Null-safe, so a test can assert that nothing was started by comparing against an action.
        return i == null ? null : i.getAction();
    }

    // Job 7: camera asked at start; a denial shows the rationale dialog (OK asks again), after
    // "don't ask again" the dialog whose OK opens this app's details settings; granted asks nothing.
    @Test
    public void cameraPermissionAtStartAndDenials() {
        shadowOf(app).denyPermissions(CAMERA);
        New_iLauncher_First_Activity a = openFirst();
        PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA}, asked.requestedPermissions);
        // Request code 200 is the code the onRequestPermissionsResult calls below must pass back.
        assertEquals(200, asked.requestCode);

        // Rationale true stands for a plain first denial.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        // -1 is PackageManager.PERMISSION_DENIED.
        a.onRequestPermissionsResult(200, new String[]{CAMERA}, new int[]{-1});
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to allow access to all the permissions", shadowOf(rationale).getMessage().toString());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog click posted, so the repeated request is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // A different request object proves a new request was made, not the first one seen again.
        assertNotSame(asked, shadowOf(a).getLastRequestedPermission());
        assertArrayEquals(new String[]{CAMERA}, shadowOf(a).getLastRequestedPermission().requestedPermissions);

        // Rationale false after a denial is the "don't ask again" case, which leads to the
        // settings dialog instead.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        a.onRequestPermissionsResult(200, new String[]{CAMERA}, new int[]{-1});
        AlertDialog toSettings = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(rationale, toSettings);
        toSettings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), details.getData());
        // Asked for a result, so not in a new task (which would answer with a cancel at once).
        assertEquals(0, details.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // A grant shows no dialog; with the camera granted the screen asks nothing.
        a.onRequestPermissionsResult(200, new String[]{CAMERA}, new int[]{0});
        // The latest dialog is still the old one, so the grant opened no new dialog.
        assertSame(toSettings, ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(app).grantPermissions(CAMERA);
        // A new screen with the camera already granted makes no request at all.
        assertNull(shadowOf(openFirst()).getLastRequestedPermission());
    }

    // Job 7: the start button walks write-settings, draw-overlays, camera, then opens the home
    // screen through startWithAdCheck (no interstitial loads here, so at once) and leaves.
    @Test
    public void startButtonWalksThePermissions() {
        writeSettings(false);
        shadowOf(app).denyPermissions(CAMERA);
        New_iLauncher_First_Activity a = openFirst();
        // Without write-settings access the screen opens its settings page at once too.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, action(shadowOf(a).getNextStartedActivity()));

        // Write-settings access is still refused, so the first step repeats and opens the
        // write-settings page.
        a.startButton.performClick();
        Intent write = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, write.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), write.getData());

        // With write-settings granted, the walk moves on to overlay access.
        writeSettings(true);
        a.startButton.performClick();
        Intent overlay = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), overlay.getData());

        // Overlay allowed leaves only the camera step, which requests the permission without
        // leaving the screen.
        ShadowSettings.setCanDrawOverlays(true);
        PermissionsRequest atStart = shadowOf(a).getLastRequestedPermission();
        a.startButton.performClick();
        assertNotSame(atStart, shadowOf(a).getLastRequestedPermission());
        // The permission request also records the system's request intent as a started activity.
        // It is taken off the queue here so the next check sees the home intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", action(shadowOf(a).getNextStartedActivity()));
        assertFalse(a.isFinishing());

        // With every step satisfied, the home screen opens and the first-run screen finishes.
        shadowOf(app).grantPermissions(CAMERA);
        a.startButton.performClick();
        assertEquals(New_iLauncher_MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // Job 7: privacy, share (chooser with the app name and store link) and rate (only when
    // something handles the market link).
    @Test
    public void privacyShareAndRate() {
        shadowOf(app).grantPermissions(CAMERA);
        New_iLauncher_First_Activity a = openFirst();
        a.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse(PrivacyPolicy.privacyPolicyUrl), privacy.getData());

        a.shareButton.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text only has to contain the store link built from this app's package name;
        // other text around it is allowed.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));

        // Nothing handles the market link yet, so the rate button starts nothing.
        a.rateButton.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        Uri market = Uri.parse("market://details?id=" + app.getPackageName());
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "com.example.store.Details";
        // The fake store activity is registered for exactly the VIEW intent on the market URI, so
        // only this link resolves.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), store);
        a.rateButton.performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(market, rate.getData());
    }

    // Job 8: the five rows open the wallpaper, app lock, hide apps and lock screen screens and the
    // shutdown request, which fails quietly where it is refused.
    @Test
    public void settingsRowsOpenTheirScreens() {
        SettingActivity s = openSettings();
        s.wallpaperLayout.performClick();
        assertEquals(SetWallpepar_Activity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        s.applockLayout.performClick();
        assertEquals(SetAppLock_Activity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        s.hideAppsLayout.performClick();
        assertEquals(Hide_Unhide_Activity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        s.lockScreenLayout.performClick();
        assertEquals(ScreenLock_MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        s.turnOffSystemLayout.performClick();
        assertEquals("android.intent.action.ACTION_REQUEST_SHUTDOWN", action(shadowOf(s).getNextStartedActivity()));
        // Where the system refuses the request, the tap opens nothing and the screen stays.
        shadowOf(app).checkActivities(true);
        s.turnOffSystemLayout.performClick();
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    static void assertOpensHomeClearingTask(Activity from) {
        // Takes the next started intent off the queue, so each call checks a fresh start.
        Intent home = shadowOf(from).getNextStartedActivity();
        assertEquals(New_iLauncher_MainActivity.class.getName(), home.getComponent().getClassName());
        // Masking with the two flags lets other flags be present but requires both of these.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, home.getFlags() & flags);
    }

    // Job 8: back with no house ads opens the home screen; with house ads (the own store entry
    // left out) the dialog shows first and its cancel opens the home screen, clearing the task.
    @Test
    public void settingsBack() throws Exception {
        SettingActivity s = openSettings();
        // Runs the screen's posted startup work before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        s.onBackPressed();
        assertOpensHomeClearingTask(s);
        assertNull(ShadowDialog.getLatestDialog());

        File data = File.createTempFile("firebase", ".json");
        data.deleteOnExit();
        // Two ad entries: one points at this app's own store page and one at another app. The
        // dialog shows "Other Game", so the own entry is skipped. The image URLs point at files
        // that do not exist.
        Files.write(data.toPath(), ("{\"database\": {\"data_mbcp\": ["
                + "{\"name\": \"Own\", \"imgurl\": \"file:///nonexistent/own.png\", \"playurl\": \"https://play.google.com/store/apps/details?id=" + app.getPackageName() + "\"},"
                + "{\"name\": \"Other Game\", \"imgurl\": \"file:///nonexistent/other.png\", \"playurl\": \"https://play.google.com/store/apps/details?id=com.example.other\"}]}}").getBytes());
        // Set before openSettings so the new screen reads this file.
        System.setProperty("firebase.data", data.getPath());
        s = openSettings();
        shadowOf(Looper.getMainLooper()).idle();
        s.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Other Game", ((TextView) dialog.findViewById(R.id.tv_app_name)).getText().toString());
        // While the dialog shows, nothing has been started yet.
        assertNull(shadowOf(s).getNextStartedActivity());
        // Cancel closes the dialog and only then opens the home screen.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertOpensHomeClearingTask(s);
    }
}
