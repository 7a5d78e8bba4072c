/*
 * Shows a clock lock screen above the keyguard, tries to show a Unity ad on opening, and keeps the
 * time and date text current. onCreate sets the window flag and layout, sets up Unity, finds the
 * views, then ticks the clock once and starts a one-second Timer. LockScreenTimerTask receives the
 * activity, and onTimerTick writes the two text views through the public fields. The Timer belongs
 * to this activity and is cancelled in onDestroy.
 */
package com.melbetor.style.launcher.iphonelauncher.LockScreen;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.TextView;

import app.lockscreen.listeners.LockScreenAdsListener;
import app.lockscreen.listeners.LockScreenLoadAdRunnable;
import app.lockscreen.listeners.LockScreenShowAdRunnable;
import app.lockscreen.listeners.LockScreenTimerTask;
import app.lockscreen.listeners.LockScreenUnlockBarListener;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

/**
 * The lock screen that My_bg_Service opens when the screen turns off: the time and the date,
 * refreshed every second, and a slide-to-unlock bar that finishes the screen.
 */
public class ScreenLock_LockScreenActivity extends Activity {
    /**
     * This is set in onCreate before the first tick; onTimerTick uses it directly, so a tick
     * before findViewById would throw.
     */
    public TextView timeText;
    public TextView dateText;
    public ScreenLock_UnlockBar unlockBar;
    /**
     * This is created in onCreate and cancelled in onDestroy; a Timer's thread keeps running until
     * it is cancelled.
     */
    public Timer timer;

    /**
     * Static so LockScreenTimerTickRunnable can call it. Must run on the UI thread, as it sets the
     * text views.
     */
    public static void onTimerTick(ScreenLock_LockScreenActivity activity) {
        // One Date feeds both formats, so the time and date agree even on a tick at midnight.
        Date now = new Date();
        // "h:mm" gives a 12-hour time with no leading zero on the hour and no AM/PM, so 14:05
        // shows as 2:05.
        activity.timeText.setText(new SimpleDateFormat("h:mm", Locale.getDefault()).format(now));
        // This gives the full weekday and month names in the device language and the day of month
        // without a leading zero.
        activity.dateText.setText(new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(now));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen opens when the device is locked, so it is shown above the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.screenlock_activity_lock_screen);

        // Unity is initialized before the listener is set and before any load or show below.
        UnityAds.initialize(this, New_iLauncher_App.unityGameId, New_iLauncher_App.unityTestMode);
        UnityAdsImplementation.setListener(new LockScreenAdsListener(this));

        // When the SDK is already initialized, the ad is loaded now and a show is tried after 100
        // ms. Otherwise LockScreenLoadAdRunnable runs after 100 ms.
        if (SdkProperties._initialized) {
            UnityAds.load(New_iLauncher_App.unityPlacementId);
            // The Handler is bound to the main thread's Looper because onCreate runs there, so the
            // runnable runs on the UI thread about 100 ms later.
            new Handler().postDelayed(new LockScreenShowAdRunnable(this), 100);
        } else {
            new Handler().postDelayed(new LockScreenLoadAdRunnable(this), 100);
        }

        // This load runs on both branches, and the ad is shown immediately only if the placement
        // already reports ready.
        UnityAds.load(New_iLauncher_App.unityPlacementId);
        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAdsImplementation.show(this, New_iLauncher_App.unityPlacementId);
        }

        timeText = findViewById(R.id.screenlock_time);
        dateText = findViewById(R.id.screenlock_date);
        unlockBar = findViewById(R.id.screenlock_unlock_bar);
        // The bar reports to this listener through its public callback field, so the bar must be
        // found first.
        unlockBar.callback = new LockScreenUnlockBarListener(this);

        // The first tick runs now so the clock is never empty; the timer then ticks every second
        // on its own thread, and LockScreenTimerTask posts each tick to the UI thread.
        onTimerTick(this);
        timer = new Timer();
        // The first run is after 1000 ms and then each run is 1000 ms after the previous one
        // (fixed delay); the direct call above covers the first second.
        timer.schedule(new LockScreenTimerTask(this), 1000, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so no tick reaches the views of a finished screen.
        timer.cancel();
    }
}
