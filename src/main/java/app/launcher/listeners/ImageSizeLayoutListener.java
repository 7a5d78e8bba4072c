/*
 * Measures an ad row once its layout is done, stores the container's width as the shared
 * AdsAdapter.imageSize and applies that size to the row.
 */
package app.launcher.listeners;

import android.view.ViewTreeObserver;

public class ImageSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AdsAdapter adapter;
    public final AdsAdapter.AdCellHolder holder;

    public ImageSizeLayoutListener(AdsAdapter adapter, AdsAdapter.AdCellHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so later layout passes, including the one caused by
        // the size change below, do not run it again.
        this.holder.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        AdsAdapter.imageSize = this.holder.adContainer.getMeasuredWidth();

        adapter.bindImageSize(this.holder);
    }
}
