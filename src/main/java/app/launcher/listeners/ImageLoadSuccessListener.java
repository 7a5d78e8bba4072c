package app.launcher.listeners;

import android.view.View;

public class ImageLoadSuccessListener implements c.j.a.l_2 {
    public final AdsAdapter.AdCellHolder holder;

    public ImageLoadSuccessListener(AdsAdapter adapter, AdsAdapter.AdCellHolder holder) {
        this.holder = holder;
    }

    /**
     * Shows the image container and name and hides the spinner once the image is loaded.
     */
    @Override
    public void onSuccess() {
        System.gc();
        holder.imageContainer.setVisibility(View.VISIBLE);
        this.holder.progress.setVisibility(View.INVISIBLE);
        holder.nameText.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(Exception e) {
    }
}
