/*
 * Drives the lock-screen settings screen, its PIN keypad, the background service and the lock
 * screen itself under Robolectric. Each check goes through what Android would record: default
 * shared preferences, started or stopped services and activities, dialogs, toasts, and the
 * resource each drawable came from. Every getNextStarted… or getNextStopped… call takes one intent
 * off the shadow's queue, so a later assertNull means nothing more was started. Preferences
 * written in a test stay for the rest of that test, which is how a freshly opened screen can show
 * what an earlier one stored.
 */
package com.melbetor.style.launcher.iphonelauncher.LockScreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.melbetor.style.launcher.iphonelauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    final Application app = RuntimeEnvironment.getApplication();

    // Opens the screen with the intent that the settings screen's ScreenLockClickListener builds.
    ScreenLock_MainActivity openMain() {
        // setup() runs create, start, post-create, resume and visible, so views and click
        // listeners are in place before any test clicks.
        return Robolectric.buildActivity(ScreenLock_MainActivity.class,
                new Intent(app, ScreenLock_MainActivity.class)).setup().get();
    }

    /**
     * Compares images by the resource a drawable was inflated from, which Robolectric records,
     * rather than by pixels.
     */
    static int resId(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    boolean stored(String key) {
        // Defaults to false, so a key never written and a stored false read the same here.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, false);
    }

    // Job 1: the switch stores the flag and starts / stops My_bg_Service; reopening shows the flag.
    @Test
    public void switchTogglesServiceAndIsRemembered() {
        ScreenLock_MainActivity a = openMain();
        // A fresh test has no stored flag, so the switch has to start unchecked.
        assertFalse(a.lockSwitch.isChecked());
        a.lockSwitch.performClick();
        assertTrue(stored("lock_screen_enabled"));
        // The shadow hands out each started service once; only its component's class name is
        // compared.
        assertEquals(My_bg_Service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A second, newly created screen can only be checked if the flag was read back from
        // preferences, not merely held by the first screen's view.
        assertTrue(openMain().lockSwitch.isChecked());
        a.lockSwitch.performClick();
        assertFalse(stored("lock_screen_enabled"));
        // The second click must have called stopService for the same class.
        assertEquals(My_bg_Service.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(openMain().lockSwitch.isChecked());
    }

    // Job 2: swipe / PIN are stored and previewed (also on reopening); PIN shows the dialog, whose
    // button opens the PIN keypad and whose cancel only closes it.
    @Test
    public void swipeAndPinChoices() {
        ScreenLock_MainActivity a = openMain();
        // With nothing stored, the swipe image is the preview.
        assertEquals(R.drawable.swipe_loack, resId(a.lockPreviewImage.getDrawable()));
        a.pinLockText.performClick();
        // The default here is true, so reading false proves the PIN choice was written and not
        // just absent.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("lock_screen_swipe", true));
        assertEquals(R.drawable.pin_lock_screen, resId(a.lockPreviewImage.getDrawable()));
        // getLatestDialog returns the most recently shown dialog, here the one opened by the PIN
        // click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.screenlock_set_pin).performClick();
        assertEquals(Set_PIN_LockScreenActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The set-PIN button must also dismiss the dialog, not only start the keypad.
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.pin_lock_screen, resId(openMain().lockPreviewImage.getDrawable()));

        a.pinLockText.performClick();
        // The same dialog object is expected to show again, since the test keeps the reference it
        // captured earlier.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.screenlock_cancel).performClick();
        assertFalse(dialog.isShowing());
        // The keypad intent was already taken off the queue above, so null proves that cancel
        // started nothing new.
        assertNull(shadowOf(a).getNextStartedActivity());

        a.swipeLockText.performClick();
        assertTrue(stored("lock_screen_swipe"));
        assertEquals(R.drawable.swipe_loack, resId(a.lockPreviewImage.getDrawable()));
        // Choosing swipe must leave the dialog closed.
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.swipe_loack, resId(openMain().lockPreviewImage.getDrawable()));
    }

    // Job 3: on the PIN keypad four keys fill the four dots; a fifth key only shows a toast.
    @Test
    public void fourKeysFillFourDots() {
        ScreenLock_MainActivity main = openMain();
        main.pinLockText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.screenlock_set_pin).performClick();
        // The keypad is built from the exact intent the dialog's button started, so whatever that
        // intent carries reaches it.
        Set_PIN_LockScreenActivity p = Robolectric.buildActivity(Set_PIN_LockScreenActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ImageView[] dots = {p.dot1, p.dot2, p.dot3, p.dot4};
        View[] keys = {p.btn1, p.btn3, p.btn5, p.btn6};
        // Before the i-th key is pressed, exactly the first i dots are filled: at i = 2, dots 0
        // and 1 show pin_bg_fill and dots 2 and 3 show pin_bg.
        for (int i = 0; i < 4; i++) {
            for (int d = 0; d < 4; d++) {
                assertEquals(d < i ? R.drawable.pin_bg_fill : R.drawable.pin_bg, resId(dots[d].getBackground()));
            }
            keys[i].performClick();
        }
        for (ImageView dot : dots) {
            assertEquals(R.drawable.pin_bg_fill, resId(dot.getBackground()));
        }
        // No toast may appear while the first four keys are accepted.
        assertNull(ShadowToast.getLatestToast());
        p.btn2.performClick();
        // The fifth key is refused with this toast, and the PIN stays the four digits already
        // entered: 1, 3, 5, 6.
        assertEquals("You are set PIN only 4 characters", ShadowToast.getTextOfLatestToast());
        assertEquals("1356", p.enteredPin);
        assertEquals(4, p.pinLength);
    }

    // Job 4: with My_bg_Service running, screen-off opens the lock screen only while the flag is
    // on; once the service stops, screen-off opens nothing.
    @Test
    public void screenOffOpensLockScreenWhenOn() {
        ScreenLock_MainActivity a = openMain();
        a.lockSwitch.performClick();
        ServiceController<My_bg_Service> service = Robolectric.buildService(My_bg_Service.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts are delivered on the main looper, so it has to be idled before checking what
        // was started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ScreenLock_LockScreenActivity.class.getName(), opened.getComponent().getClassName());
        // The lock screen is started from a non-activity context, so the test requires
        // FLAG_ACTIVITY_NEW_TASK on its intent.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // In Robolectric, stopService only records the request, so the controller's service object
        // is still alive here; the empty queue then shows that the stored flag alone blocks the
        // lock screen.
        a.lockSwitch.performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // The flag is set back on directly, so only the destroyed service can explain why nothing
        // opens.
        ScreenLock_MainActivity.setLockEnabled(app, true);
        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // Job 5: the clock follows the time as the timer ticks; the slider let go halfway slides back,
    // dragged to the end it finishes the lock screen; the timer stops with the screen.
    @Test
    public void clockTicksAndSliderUnlocks() throws Exception {
        // Taken before the screen starts, so that either this minute or the current one may be on
        // the clock.
        Date before = new Date();
        ActivityController<ScreenLock_LockScreenActivity> c = Robolectric.buildActivity(ScreenLock_LockScreenActivity.class,
                new Intent(app, ScreenLock_LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup();
        ScreenLock_LockScreenActivity a = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertShowsNow(a, before);
        // A stale clock is set right again by the next tick (the timer ticks each real second).
        a.timeText.setText("stale");
        a.dateText.setText("stale");
        before = new Date();
        // Polls at most 30 times with 100 ms sleeps, about three seconds of real time, idling the
        // main looper each round so timer updates show; it stops as soon as the text changes.
        for (int i = 0; i < 30 && a.timeText.getText().toString().equals("stale"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertShowsNow(a, before);

        ScreenLock_UnlockBar bar = a.unlockBar;
        View slider = ScreenLock_UnlockBar.getSliderView(bar);
        // The slider's travel is the bar's width less the slider's own width, so a slider whose
        // left edge is at end touches the bar's right edge.
        int end = bar.getWidth() - slider.getWidth();
        assertTrue(end > 0);
        // Touches start 10 px in, so the slider should move by the distance from the first touch:
        // moving to 10 + end/2 puts its left edge at end/2.
        touch(bar, MotionEvent.ACTION_DOWN, 10);
        touch(bar, MotionEvent.ACTION_MOVE, 10 + end / 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(end / 2, slider.getLeft());
        touch(bar, MotionEvent.ACTION_UP, 10 + end / 2);
        // Advances the looper clock by 300 ms so that the slide back to 0 can complete.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(0, slider.getLeft());
        assertFalse(a.isFinishing());

        touch(bar, MotionEvent.ACTION_DOWN, 10);
        // Dragging 50 px past the end still counts as reaching it, and the release must finish the
        // screen.
        touch(bar, MotionEvent.ACTION_MOVE, 10 + end + 50);
        touch(bar, MotionEvent.ACTION_UP, 10 + end + 50);
        assertTrue(a.isFinishing());
        c.destroy();
        try {
            // Timer.schedule throws IllegalStateException once a timer is cancelled, so a
            // successful schedule would mean destroy left the timer running.
            a.timer.schedule(new TimerTask() { public void run() { } }, 1000);
            fail("timer still running after the lock screen went");
        } catch (IllegalStateException expected) {
        }
    }

    // The clock shows the time and date of now or of `before` (in case a minute turned in between).
    static void assertShowsNow(ScreenLock_LockScreenActivity a, Date before) {
        String[] shown = {a.timeText.getText().toString(), a.dateText.getText().toString()};
        String[] formats = {"h:mm", "EEEE, MMMM d"};
        for (int i = 0; i < 2; i++) {
            SimpleDateFormat f = new SimpleDateFormat(formats[i], Locale.getDefault());
            // Both moments are formatted in the default locale, so 9:59 taken before and 10:00 now
            // both pass; the shown text is used as the failure message.
            assertTrue(shown[i], shown[i].equals(f.format(before)) || shown[i].equals(f.format(new Date())));
        }
    }

    static void touch(View v, int action, float x) {
        long t = SystemClock.uptimeMillis();
        // The down time equals the event time, y is the view's middle and metaState is 0;
        // dispatchTouchEvent routes the event as a real touch would.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, v.getHeight() / 2f, 0));
    }
}
