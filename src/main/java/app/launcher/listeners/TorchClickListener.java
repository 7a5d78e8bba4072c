/*
 * Switches the flashlight using the state the activity reports through isTorchOn, updating the
 * icon before touching the hardware. From API 23 it calls CameraManager.setTorchMode on the first
 * listed camera id. Before that it sets the flash mode on the legacy Camera parameters and starts
 * or stops the preview. Any exception is logged and skips the state flip at the end.
 */
package app.launcher.listeners;

import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;

/**
 * Toggles the flashlight; torchOn holds its state.
 */
public class TorchClickListener implements View.OnClickListener {
    public final New_iLauncher_MainActivity activity;

    public TorchClickListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // on/off on touch
        try {

            // The icon shows the state after the toggle: ic_flash when switching off, ic_flash_on
            // when switching on.
            if (New_iLauncher_MainActivity.isTorchOn(activity)) {
                activity.flashlightIcon
                    .setImageResource(R.drawable.ic_flash);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Uses the first camera id; an empty id list throws
                    // ArrayIndexOutOfBoundsException, which the catch below logs.
                    activity.cameraManager.setTorchMode(activity.cameraManager
                        .getCameraIdList()[0], false);
                }
                else {
                    // change mode in Camera
                    if (New_iLauncher_MainActivity.getCameraParameters(activity) != null) {
                        // Parameters and camera are null-checked separately, and parameters are
                        // applied only when a camera object exists.
                        New_iLauncher_MainActivity.getCameraParameters(activity).setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    }
                    if (New_iLauncher_MainActivity.getCamera(activity) != null) {
                        New_iLauncher_MainActivity.getCamera(activity).setParameters(New_iLauncher_MainActivity.getCameraParameters(activity));
                        // The legacy torch stays lit only while a preview runs, so the preview is
                        // stopped here and started in the branch that switches on.
                        New_iLauncher_MainActivity.getCamera(activity).stopPreview();
                    }

                }
            } else {
                activity.flashlightIcon.setImageResource(R.drawable.ic_flash_on);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.cameraManager
                        .setTorchMode(activity.cameraManager
                            .getCameraIdList()[0], true);
                }
                else {
                    // change mode in Camera
                    if (New_iLauncher_MainActivity.getCameraParameters(activity) != null)
                        New_iLauncher_MainActivity.getCameraParameters(activity).setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    if (New_iLauncher_MainActivity.getCamera(activity) != null) {
                        New_iLauncher_MainActivity.getCamera(activity).setParameters(New_iLauncher_MainActivity.getCameraParameters(activity));
                        New_iLauncher_MainActivity.getCamera(activity).startPreview();
                    }
                }
            }

            // Reached only if no call above threw, so a failed hardware call leaves the stored
            // state as it was.
            New_iLauncher_MainActivity.setTorchOn(activity, !New_iLauncher_MainActivity.isTorchOn(activity));
        } catch (Exception e) {
            Log.e("torch", e.toString());
        }

    }
}
