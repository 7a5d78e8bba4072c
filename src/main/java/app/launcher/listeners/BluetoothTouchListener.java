/*
 * Handles touches on the Bluetooth icon of the activity's control center. Each press or release
 * makes a new ViewScaleAnimator over activity.bluetoothIcon, lasting 500 ms. Press grows the icon
 * by a margin-based factor. Release sets it back to scale 1 and then calls the activity's
 * toggleBluetooth.
 */
package app.launcher.listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;

import app.ui.animation.ViewScaleAnimator;

/**
 * Pops the Bluetooth icon on press; on release it shrinks it back and toggles Bluetooth.
 */
public class BluetoothTouchListener implements View.OnTouchListener {
    public final New_iLauncher_MainActivity activity;

    public BluetoothTouchListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only press and release are handled; moves and ACTION_CANCEL fall through with no
        // animation and no toggle.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ViewScaleAnimator anim1 = new ViewScaleAnimator(activity.bluetoothIcon);
                // The icon grows by the margin relative to its width, e.g. 24px on 96px gives
                // 1.25.
                anim1.scale(1 + activity.getResources().getDimension(R.dimen.control_center_margin) / activity.bluetoothIcon.getWidth());
                anim1.setDuration(500);
                anim1.start();
                break;

            case MotionEvent.ACTION_UP:
                ViewScaleAnimator anim = new ViewScaleAnimator(activity.bluetoothIcon);
                // Scale 1 restores the normal size, whatever factor the press used.
                anim.scale(1);
                anim.setDuration(500);
                anim.start();
                // Toggling on release means a single tap flips Bluetooth once, after the
                // shrink-back has started.
                activity.toggleBluetooth();
                break;

        }
        // Returning true keeps the gesture here so ACTION_UP arrives.
        return true;
    }
}
