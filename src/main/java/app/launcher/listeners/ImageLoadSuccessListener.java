/*
 * Picasso callback for one ad row. On success it requests garbage collection, reveals the image
 * container and the name, and hides the progress bar; on error it leaves the row unchanged.
 */
package app.launcher.listeners;

import android.view.View;

public class ImageLoadSuccessListener implements com.squareup.picasso.Callback {
    public final AdsAdapter.AdCellHolder holder;

    public ImageLoadSuccessListener(AdsAdapter adapter, AdsAdapter.AdCellHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        System.gc();
        holder.imageContainer.setVisibility(View.VISIBLE);
        this.holder.progress.setVisibility(View.INVISIBLE);
        holder.nameText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
    }
}
