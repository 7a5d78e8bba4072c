/*
 * A started service whose only work is owning the screen-off receiver. It registers the receiver
 * when created and unregisters it when destroyed, so the lock screen can open only while this
 * service exists.
 */
package com.melbetor.style.launcher.iphonelauncher.LockScreen;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import app.lockscreen.listeners.ScreenOffReceiver;

/**
 * Runs while the lock screen is switched on (LockScreenServiceToggleListener starts and stops
 * it), and listens for the screen turning off.
 */
public class My_bg_Service extends Service {
    /**
     * This is created and registered in onCreate, so it is non-null by the time onDestroy
     * unregisters it.
     */
    public ScreenOffReceiver screenOffReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // Screen-off is only delivered to receivers registered in code, not to manifest ones.
        screenOffReceiver = new ScreenOffReceiver(this);
        // With no Handler given, the broadcasts are delivered on the main thread.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once stopped, a screen-off no longer opens the lock screen.
        unregisterReceiver(screenOffReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
