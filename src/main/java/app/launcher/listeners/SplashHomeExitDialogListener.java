package app.launcher.listeners;

import android.content.Intent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.ExitActivity;
import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

/**
 * Confirms the splash screen's exit dialog by closing it and opening the exit screen.
 */
public class SplashHomeExitDialogListener implements View.OnClickListener {
    public final SplashHomeActivity activity;

    public SplashHomeExitDialogListener(SplashHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the new screen starts, so it is not left showing over the
        // exit screen.
        activity.dialog.dismiss();
        activity.startActivity(new Intent(activity, ExitActivity.class));
    }
}
