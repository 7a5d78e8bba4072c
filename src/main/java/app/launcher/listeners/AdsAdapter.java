/*
 * Shows a list of ad entries in a RecyclerView, each row with a name, an image loaded by Picasso
 * and a click listener built with the row position. The square image size is shared across all
 * rows through the static imageSize. The first rows to bind before it is known measure their
 * container after layout through ImageSizeLayoutListener, and later rows reuse the stored value
 * through bindImageSize. Each image container stays invisible until ImageLoadSuccessListener
 * reveals it when Picasso reports success.
 */
package app.launcher.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbetor.style.launcher.iphonelauncher.AdsModel;
import com.melbetor.style.launcher.iphonelauncher.R;

import java.util.ArrayList;
import java.util.List;

public class AdsAdapter extends RecyclerView.Adapter {
    public List<AdsModel> ads = new ArrayList<>();
    public Context context;
    /**
     * Side length in pixels of the square image container, shared by every AdsAdapter instance; 0
     * means it has not been measured yet.
     */
    public static int imageSize;


    public AdsAdapter(Context context, List<AdsModel> ads) {
        this.context = context;
        this.ads = ads;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.splash_row_ad_data, parent, false);

        return new AdCellHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdCellHolder cellHolder = (AdCellHolder) holder;

        // Marking the holder non-recyclable keeps each row's views, and the listeners attached to
        // them, tied to the position they were bound for.
        cellHolder.setIsRecyclable(false);
        // Kept hidden until the image loads; on a load error it stays hidden because the error
        // callback does nothing.
        cellHolder.imageContainer.setVisibility(View.INVISIBLE);

        cellHolder.nameText.setText(ads.get(position).getName());

        // The width is unknown until a row has been laid out, so the measurement is deferred to a
        // global layout listener; every row bound before it fires registers its own listener.
        if (imageSize == 0) {
            cellHolder.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ImageSizeLayoutListener(this, cellHolder));
        } else {
            bindImageSize(cellHolder);
        }

        // load the ad image; the listener reveals it and hides the progress bar
        com.squareup.picasso.Picasso imageLoader = com.squareup.picasso.Picasso.with(context);
        imageLoader.load(ads.get(position).getImgurl())
            .into(cellHolder.image, new ImageLoadSuccessListener(this, cellHolder));


        // The listener receives the position captured at bind time.
        cellHolder.image.setOnClickListener(new AdsPlayUrlClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    /**
     * Looks up the views of one splash_row_ad_data row once, when the holder is created.
     */
    public class AdCellHolder extends RecyclerView.ViewHolder {
        public RelativeLayout adContainer;
        public ImageView cornerIcon;
        public ImageView image;
        public ProgressBar progress;
        public TextView nameText;
        public RelativeLayout imageContainer;

        public AdCellHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_ad_image);
            imageContainer = itemView.findViewById(R.id.fl_ad_image);
            cornerIcon = itemView.findViewById(R.id.iv_corner_ad);
            progress = itemView.findViewById(R.id.progressBar);
            nameText = itemView.findViewById(R.id.tv_app_name);

            adContainer = itemView.findViewById(R.id.rll_ad_image);


        }
    }

    /**
     * Applies imageSize to the image container and sizes the corner icon from it. Example:
     * imageSize 360 gives a width of 360 / 3.6 = 100 and a height of 100 * 90 / 87 ≈ 103.4,
     * truncated to 103.
     */
    public final void bindImageSize(AdCellHolder cellHolder) {
        //Setting the dimensions of the container containing the corner icon and the mainImageView
        cellHolder.imageContainer.getLayoutParams().height = imageSize;
        cellHolder.imageContainer.getLayoutParams().width = imageSize;
        // size the corner icon relative to the image
        cellHolder.cornerIcon.getLayoutParams().height = (int) ((double)imageSize / 3.6 * 90.0 / 87.0);
        cellHolder.cornerIcon.getLayoutParams().width = (int) ((double)imageSize / 3.6);
    }
}
