package app.launcher.listeners;

import android.view.View;

/**
 * Attached to each wallpaper page image. A click has no effect.
 */
public class WallpaperImageClickListener implements View.OnClickListener {
    public final WallpaperPagerAdapter pagerAdapter;
    
    public WallpaperImageClickListener(WallpaperPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }
    
    @Override
    public void onClick(View view) {
    }
}
