/*
 * Checks the path from the launcher icon through the splash to the home screen, and what the app's
 * remote-config fetch stores. Config is read from a JSON file whose path the firebase.data system
 * property names; remoteConfig sets it and clearData drops it after each test. The fetch result
 * lands in the MyPref preferences under iphone_ad_status. Because the fetch answers through the
 * main looper, the tests poll in real time with takeStoredFlag, which also removes the key so that
 * each new fetch's result is seen on its own.
 */
package com.melbetor.style.launcher.iphonelauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartAndRemoteConfigTest {
    /**
     * The cast requires the manifest's application class to be New_iLauncher_App.
     */
    final New_iLauncher_App app = (New_iLauncher_App) RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    @After
    public void clearData() {
        // Without this, the property would point later tests at this test's file.
        System.clearProperty("firebase.data");
    }

    static void remoteConfig(String json) throws Exception {
        File file = File.createTempFile("firebase", ".json");
        file.deleteOnExit();
        // The given text is wrapped under remote_config, so a broken fragment makes the whole file
        // invalid JSON, as the last case needs.
        Files.write(file.toPath(), ("{\"remote_config\": " + json + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.data", file.getPath());
    }

    // The app's fetch runs on its own thread and answers on the main looper: waits (real time)
    // until the flag is stored, then takes it out, so that the next fetch can be seen too.
    Boolean takeStoredFlag(int waits) throws Exception {
        // At 10 ms per round, 500 waits allow about five seconds and 30 waits about 0.3 seconds.
        for (int i = 0; i < waits && !prefs.contains("iphone_ad_status"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // null means nothing was stored, which is different from a stored false.
        Boolean flag = prefs.contains("iphone_ad_status") ? prefs.getBoolean("iphone_ad_status", false) : null;
        prefs.edit().remove("iphone_ad_status").commit();
        return flag;
    }

    // Job 1: the launcher entry shows the splash; after 500 ms it opens SplashHomeActivity and
    // finishes, through openHomeAndFinish (progress hidden) when the stored flag is true.
    @Test
    public void launcherEntryShowsSplashThenHome() throws Exception {
        // Takes out the result of the app's own startup fetch so that it cannot overwrite the flag
        // put below.
        takeStoredFlag(500); // the fetch that the app's own creation started
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(New_iLauncher_Splash_Screen.class.getName(), launch.getComponent().getClassName());
        for (boolean flag : new boolean[] {false, true}) {
            // Stored before the splash is built, so the splash reads this round's value.
            prefs.edit().putBoolean("iphone_ad_status", flag).commit();
            long started = System.nanoTime();
            New_iLauncher_Splash_Screen splash = Robolectric.buildActivity(New_iLauncher_Splash_Screen.class, launch).setup().get();
            assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
            Intent next = null;
            // Up to 200 rounds of 10 ms, about two seconds, for the 500 ms delay to pass in real
            // time.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
            }
            assertEquals(SplashHomeActivity.class.getName(), next.getComponent().getClassName());
            // Real elapsed time must be at least 500 ms, so the delay cannot be skipped by idling
            // looper time alone.
            assertTrue(System.nanoTime() - started >= TimeUnit.MILLISECONDS.toNanos(500));
            assertTrue(splash.isFinishing());
            assertEquals(flag ? View.GONE : View.VISIBLE, splash.progressBar.getVisibility());
        }
    }

    // Job 2: creating the app fetches the remote config; a success activates it and stores the
    // Boolean iphone_ad_status in MyPref; missing or not a Boolean stores false; a failed fetch
    // stores nothing.
    @Test
    public void createdAppStoresFetchedAdStatus() throws Exception {
        // With no firebase.data set there is no config at all, and that still stores false.
        assertEquals(Boolean.FALSE, takeStoredFlag(500)); // no config at all
        remoteConfig("{\"iphone_ad_status\": \"true\"}");
        // Calling onCreate again starts another fetch that reads the new file.
        app.onCreate();
        assertEquals(Boolean.TRUE, takeStoredFlag(500));
        // "maybe" is not a Boolean, so false is stored.
        remoteConfig("{\"iphone_ad_status\": \"maybe\"}");
        app.onCreate();
        assertEquals(Boolean.FALSE, takeStoredFlag(500));
        remoteConfig("{\"other_key\": \"true\"}");
        app.onCreate();
        assertEquals(Boolean.FALSE, takeStoredFlag(500));
        remoteConfig("{broken");
        app.onCreate();
        // Only 30 waits are spent, since nothing should arrive; null shows that the failed fetch
        // stored nothing.
        assertNull(takeStoredFlag(30));
    }
}
