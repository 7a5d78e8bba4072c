/*
 * Settings screen for the lock screen that keeps two booleans in default shared preferences and
 * offers static helpers to read and write them. isLockEnabled is also read by ScreenOffReceiver,
 * so the switch here decides what happens on the next screen-off. onCreate sets up Unity ads,
 * finds the views and builds the PIN dialog once. It then shows the stored values before attaching
 * any listener, so restoring the screen does not run them.
 */
package com.melbetor.style.launcher.iphonelauncher.LockScreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.lockscreen.listeners.BackPressClickListener;
import app.lockscreen.listeners.PinDialogCancelListener;
import app.lockscreen.listeners.LockScreenMainAdsListener;
import app.lockscreen.listeners.LockScreenMainLoadAdRunnable;
import app.lockscreen.listeners.LockScreenMainShowAdRunnable;
import app.lockscreen.listeners.LockScreenServiceToggleListener;
import app.lockscreen.listeners.PinLockClickListener;
import app.lockscreen.listeners.SetPinOpenClickListener;
import app.lockscreen.listeners.SwipeLockClickListener;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

/**
 * Lock screen settings: a switch that turns the lock screen (My_bg_Service) on and off, and the
 * choice between swipe and PIN. Both are stored in default shared preferences, under
 * "lock_screen_enabled" and "lock_screen_swipe".
 */
public class ScreenLock_MainActivity extends Activity {
    public TextView backButton;
    public Switch lockSwitch;
    public TextView swipeLockText;
    public TextView pinLockText;
    public ImageView lockPreviewImage;
    /**
     * This is built in onCreate and shown by setSwipeLock, so setSwipeLock with false before
     * onCreate has built it would hit a null dialog.
     */
    public Dialog pinDialog;

    /**
     * Stores the lock screen flag; My_bg_Service's screen-off receiver reads it back with
     * isLockEnabled.
     */
    public static void setLockEnabled(Context ctx, boolean on) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later isLockEnabled in this process already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("lock_screen_enabled", on).apply();
    }

    /**
     * False (the default) until the switch is first turned on.
     */
    public static boolean isLockEnabled(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("lock_screen_enabled", false);
    }

    /**
     * Stores the choice, true for swipe and false for PIN. Choosing PIN also shows the dialog that
     * leads to Set_PIN_LockScreenActivity.
     */
    public static void setSwipeLock(ScreenLock_MainActivity activity, boolean swipe) {
        // onCreate reads the same key to pick the preview image, so the stored choice shows on the
        // next visit.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("lock_screen_swipe", swipe).apply();
        if (!swipe) {
            activity.pinDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screenlock_activity_main);

        // Unity is initialized before the listener is set and before any load or show below.
        UnityAds.initialize(this, New_iLauncher_App.unityGameId, New_iLauncher_App.unityTestMode);
        UnityAdsImplementation.setListener(new LockScreenMainAdsListener(this));

        // When the SDK is already initialized, the ad is loaded now and a show is tried after 100
        // ms. Otherwise LockScreenMainLoadAdRunnable runs after 100 ms.
        if (SdkProperties._initialized) {
            UnityAds.load(New_iLauncher_App.unityPlacementId);
            // The Handler is bound to the main thread's Looper, so the show attempt runs on the UI
            // thread about 100 ms later.
            new Handler().postDelayed(new LockScreenMainShowAdRunnable(this), 100);
        } else {
            new Handler().postDelayed(new LockScreenMainLoadAdRunnable(this), 100);
        }

        // This load runs on both branches, and the ad is shown immediately only if the placement
        // already reports ready.
        UnityAds.load(New_iLauncher_App.unityPlacementId);
        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAdsImplementation.show(this, New_iLauncher_App.unityPlacementId);
        }

        // Views are looked up after setContentView; a missing id gives null, which then fails when
        // its listener is set below.
        backButton = findViewById(R.id.screenlock_back);
        lockSwitch = findViewById(R.id.screenlock_switch);
        swipeLockText = findViewById(R.id.screenlock_swipe);
        pinLockText = findViewById(R.id.screenlock_pin);
        lockPreviewImage = findViewById(R.id.screenlock_preview);

        // The dialog is built once here; setSwipeLock shows it and both of its buttons cancel it.
        pinDialog = new Dialog(this);
        pinDialog.setContentView(R.layout.screenlock_pin_dialog);
        // These ids belong to the dialog's own layout, so they are looked up on the dialog and not
        // on the activity.
        Button setPinButton = pinDialog.findViewById(R.id.screenlock_set_pin);
        Button cancelButton = pinDialog.findViewById(R.id.screenlock_cancel);
        setPinButton.setOnClickListener(new SetPinOpenClickListener(this));
        cancelButton.setOnClickListener(new PinDialogCancelListener(this));

        // The switch shows the stored flag before its listener is set, so opening the screen
        // neither stores the flag again nor starts or stops the service.
        lockSwitch.setChecked(isLockEnabled(this));
        lockSwitch.setOnCheckedChangeListener(new LockScreenServiceToggleListener(this));

        // The preview shows the stored choice; swipe is the default when nothing is stored yet.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("lock_screen_swipe", true)) {
            lockPreviewImage.setImageDrawable(getResources().getDrawable(R.drawable.swipe_loack));
        } else {
            lockPreviewImage.setImageDrawable(getResources().getDrawable(R.drawable.pin_lock_screen));
        }

        // The click listeners are attached last, after every view and the dialog exist, because
        // choosing PIN shows pinDialog.
        backButton.setOnClickListener(new BackPressClickListener(this));
        swipeLockText.setOnClickListener(new SwipeLockClickListener(this));
        pinLockText.setOnClickListener(new PinLockClickListener(this));
    }
}
