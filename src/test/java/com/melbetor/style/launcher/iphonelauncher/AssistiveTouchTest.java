/*
 * Robolectric test of the floating assistive button. The home grid's "Assistive" entry starts
 * New_iLauncher_FloatingWidgetService, and later taps on the entry toggle the button, checked
 * through the service's static assistiveTouch field. A double tap swaps the button for a popup,
 * and each popup button starts its own target. Helpers register fake activities for the intents
 * the popup sends, find the entry on the first grid page, and feed raw MotionEvents with chosen
 * timestamps so tap and long-press timing is under the test's control. The service is built by
 * hand from the intent the entry sent, so the test runs its lifecycle.
 */
package com.melbetor.style.launcher.iphonelauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AssistiveTouchTest {
    final Application app = RuntimeEnvironment.getApplication();

    void install(String pkg, String action, String category) {
        // The component is always pkg + ".Main", so a press can be matched by its package name.
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        // One action and one category per activity, enough for the single intent each popup button
        // sends.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, filter);
    }

    // The grid icon labelled "Assistive" (the built-ins are on the first page).
    static View assistiveEntry(New_iLauncher_MainActivity a) {
        // Only the first page is searched, and an AssertionError is thrown if the entry is not
        // laid out there.
        ViewGroup grid = ((ViewGroup) a.pageRecycler.getChildAt(0)).findViewById(R.id.recyclerPage);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.appName)).getText().toString().equals("Assistive")) {
                return grid.getChildAt(i).findViewById(R.id.appIcon);
            }
        }
        throw new AssertionError("no Assistive entry");
    }

    static void touch(View v, int action, long downTime, long time) {
        // MotionEvent.obtain(downTime, eventTime, action, x, y, metaState) at point (10, 10).
        // Dispatching goes through the view's own touch handling, the same way a finger would.
        v.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, 10, 10, 0));
    }

    // A double tap on the button shows the popup in its place.
    static void openPopup(New_iLauncher_FloatingWidgetService s) {
        // The timeline starts at current uptime: two presses of 50 ms each, with the second down
        // 150 ms after the first.
        long t = SystemClock.uptimeMillis();
        touch(s.assistiveRoot, MotionEvent.ACTION_DOWN, t, t);
        touch(s.assistiveRoot, MotionEvent.ACTION_UP, t, t + 50);
        touch(s.assistiveRoot, MotionEvent.ACTION_DOWN, t + 150, t + 150);
        touch(s.assistiveRoot, MotionEvent.ACTION_UP, t + 150, t + 200);
        assertEquals(View.VISIBLE, s.popupRoot.getVisibility());
        assertEquals(View.GONE, New_iLauncher_FloatingWidgetService.assistiveTouch.getVisibility());
    }

    // Presses a popup button: the popup hides, the button comes back, and the opened screen is
    // returned; started from the service, it must be in a new task.
    Intent press(New_iLauncher_FloatingWidgetService s, View button, String what) {
        openPopup(s);
        button.performClick();
        // Runs whatever the click posted to the main looper within the next 200 ms before the
        // visibilities are checked.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(what, View.GONE, s.popupRoot.getVisibility());
        assertEquals(what, View.VISIBLE, New_iLauncher_FloatingWidgetService.assistiveTouch.getVisibility());
        // Activities started from the service are recorded on the application's shadow, not on an
        // activity's.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(what + " opened nothing", opened);
        assertTrue(what + " without FLAG_ACTIVITY_NEW_TASK", (opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return opened;
    }

    // Job 8: the "Assistive" entry starts the overlay service, then toggles its button; each
    // popup button opens its target; a long press, then release, stops the service.
    @Test
    public void assistiveEntryPopupAndLongPress() {
        install("com.facebook.orca", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        // Facebook's LoginActivity answers MAIN/LAUNCHER only.
        ComponentName login = new ComponentName("com.facebook.katana", "com.facebook.katana.LoginActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(login);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(login, filter);
        // Implicit intents resolve only to activities declaring CATEGORY_DEFAULT, so the fake
        // camera app needs it to answer an image capture request.
        install("com.test.camera", MediaStore.ACTION_IMAGE_CAPTURE, Intent.CATEGORY_DEFAULT);
        ActivityController<New_iLauncher_MainActivity> home = Robolectric.buildActivity(New_iLauncher_MainActivity.class,
                new Intent(app, New_iLauncher_MainActivity.class)).setup();
        View entry = assistiveEntry(home.get());
        entry.performClick();
        // The first tap on the entry starts the service; later taps only toggle the button, as the
        // null check below shows.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(New_iLauncher_FloatingWidgetService.class.getName(), start.getComponent().getClassName());
        // Only create() is run: the button already shows after creation, with no start command
        // delivered.
        ServiceController<New_iLauncher_FloatingWidgetService> controller = Robolectric.buildService(New_iLauncher_FloatingWidgetService.class, start).create();
        New_iLauncher_FloatingWidgetService s = controller.get();
        assertEquals(View.VISIBLE, New_iLauncher_FloatingWidgetService.assistiveTouch.getVisibility());
        entry.performClick();
        assertEquals(View.GONE, New_iLauncher_FloatingWidgetService.assistiveTouch.getVisibility());
        entry.performClick();
        assertEquals(View.VISIBLE, New_iLauncher_FloatingWidgetService.assistiveTouch.getVisibility());
        assertNull(shadowOf(app).getNextStartedService());
        // The home screen goes to the background, so the popup's home button opens it.
        home.pause().stop();

        // With checking on, starting an intent that resolves to nothing throws. The first press
        // therefore succeeds only because the login activity registered above resolves. Checking
        // is turned off afterwards, because the home, browser and settings targets have no fake
        // handlers.
        shadowOf(app).checkActivities(true);
        assertEquals(login, press(s, s.btnFacebook, "facebook").getComponent());
        shadowOf(app).checkActivities(false);
        assertEquals("com.facebook.orca", press(s, s.btnMessenger, "messenger").getComponent().getPackageName());
        assertEquals(New_iLauncher_MainActivity.class.getName(), press(s, s.btnHome, "home").getComponent().getClassName());
        // The popup opens this link as the intent's data, so the data string is compared.
        assertEquals("https://instagram.com/", press(s, s.btnInstagram, "instagram").getDataString());
        assertEquals("com.test.camera", press(s, s.btnCamera, "camera").getComponent().getPackageName());
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, press(s, s.btnSetting, "security").getAction());

        long t = SystemClock.uptimeMillis();
        touch(s.assistiveRoot, MotionEvent.ACTION_DOWN, t, t);
        // The button is held for 700 ms of main-looper time so the long-press callback can run
        // before the release.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        touch(s.assistiveRoot, MotionEvent.ACTION_UP, t, t + 700);
        assertTrue("a long press, then release, stops the service", shadowOf(s).isStoppedBySelf());
        controller.destroy();
        // Destroying the service clears the static field, so a later entry tap sees no live
        // button.
        assertNull(New_iLauncher_FloatingWidgetService.assistiveTouch);
        assertFalse("both overlay windows go with the service", s.assistiveRoot.isAttachedToWindow() || s.popupRoot.isAttachedToWindow());
    }
}
