/*
 * Click handler that closes the wallpaper ad dialog and saves the view pager's current page as the
 * chosen wallpaper in a private preferences file. It then confirms with a toast and leaves the
 * screen through back handling.
 */
package app.launcher.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.melbetor.style.launcher.iphonelauncher.SetWallpepar_Activity;

public class WallpaperSaveListener implements View.OnClickListener {
    public final SetWallpepar_Activity activity;

    public WallpaperSaveListener(SetWallpepar_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adDialog.dismiss();
        Log.e("---vvh---", "onClick viewPager.getCurrentItem() : " + activity.viewPager.getCurrentItem());
        SharedPreferences.Editor editor = activity.getSharedPreferences("wallpaper", Context.MODE_PRIVATE).edit();
        // Only the page index is stored, not the image, so page 3 is saved as 3 and must map back
        // to the same wallpaper order.
        editor.putInt("wallpaper", activity.viewPager.getCurrentItem());
        editor.apply();
        Toast.makeText(activity, "Set Wallpaper Successfully", Toast.LENGTH_LONG).show();
        activity.onBackPressed();
    }
}
