package app.launcher.listeners;

import android.content.Context;
import android.view.View;

/**
 * Attached to each wallpaper page image. A click only reads the adapter's context and has no other
 * effect.
 */
public class WallpaperImageClickListener implements View.OnClickListener {
    public final WallpaperPagerAdapter pagerAdapter;
    
    public WallpaperImageClickListener(WallpaperPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }
    
    @Override
    public void onClick(View view) {
        Context context = pagerAdapter.context;
    }
}
