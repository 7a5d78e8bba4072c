/*
 * Feeds a RecyclerView of AppItem entries in two row kinds chosen by each item's type: type 1 rows
 * show a label and an image loaded by Picasso, and every other type shows an app icon and name
 * plus a strip of eight shortcut buttons. onCreateViewHolder inflates the layout and tags its root
 * "1" or "0", and NotificationViewHolder reads that tag to decide which child views to look up, so
 * the tag must be set before the holder is built. The shortcut listeners reach the shared context
 * through the holder's adapter field.
 */
package app.launcher.listeners;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbetor.style.launcher.iphonelauncher.R;
import com.vanniktech.emoji.EmojiTextView;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The list is used as given; getItemCount and getItemViewType read it directly, so a change to
     * it needs a notify call before the view shows it.
     */
    public ArrayList<AppItem> items;


    public NotificationAdapter(Context context, ArrayList<AppItem> apps) {
        this.context = context;
        this.items = apps;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final NotificationViewHolder viewHolder = (NotificationViewHolder) holder;

        try {
            // The branch uses the same type value that getItemViewType returned, so it meets the
            // holder built for that row kind.
            if (items.get(position).type == 1) {
                // The tag holds the item that the holder shows, so a bind to another item fills
                // it again and a bind to the same item is skipped.
                if (viewHolder.titleImage.getTag() != items.get(position)) {
                    viewHolder.titleImage.setTag(items.get(position));
                    // "&apos;" entities in the label are shown as apostrophes.
                    viewHolder.textContent.setText(items.get(position).label.replaceAll("&apos;", "'"));
                    // For type 1 items, packageName is passed to Picasso as the image path; the
                    // null callback means nothing is told when the load ends.
                    com.squareup.picasso.Picasso.with(viewHolder.contentImage.getContext()).load(items.get(position).packageName).into(viewHolder.contentImage, null);
                    viewHolder.rootView.setOnClickListener(new OpenItemUrlListener(this, position));
                }
            } else {
                // App rows use the same identity check, keyed on the app icon's tag instead.
                if (viewHolder.appIcon.getTag() != items.get(position)) {
                    viewHolder.appIcon.setTag(items.get(position));
                    viewHolder.appTitle.setText(items.get(position).activityName);
                    viewHolder.appIcon.setImageDrawable(items.get(position).icon);
                }
            }
        } catch (Exception e) {
            // Any exception while binding is printed and dropped, so a row can be left partly
            // filled.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        View view = null;
        // Only type 1 gets the text-and-image layout; any other value gets an app row.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.new_ilauncher_notifi_layout, parent, false);
            view.setTag("1");
        } else {
            // Screens with a diagonal of 6 inches or more use the tablet layout.
            boolean isTablet = false;
            try {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                // Physical width and height in inches. Example: 1080 x 1920 pixels at 420 dpi
                // gives 2.57 x 4.57, a diagonal of about 5.24, so the phone layout; 1600 x 2560 at
                // 320 dpi gives about 9.43, so the tablet one.
                float screenWidth = dm.widthPixels / dm.xdpi;
                float screenHeight = dm.heightPixels / dm.ydpi;
                double size = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));

                if (size >= 6) {
                    isTablet = true;
                }
            } catch (Throwable t) {
            }
            // If reading the metrics throws, isTablet stays false and the phone layout is used.
            if (isTablet) {
                view = LayoutInflater.from(context).inflate(R.layout.new_ilauncher_notifi_layout_app_tablet, parent, false);
                view.setTag("0");
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.new_ilauncher_notifi_layout_app, parent, false);
                view.setTag("0");
            }
        }
        return new NotificationViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the shortcut listeners reach this adapter's context through the holder.
         */
        public final NotificationAdapter adapter = NotificationAdapter.this;
        public View rootView;
        public ImageView photosButton;
        public ImageView cameraButton;
        public ImageView musicButton;
        public ImageView storeButton;
        public ImageView browserButton;
        public ImageView facebookButton;
        public ImageView messengerButton;
        public ImageView instagramButton;
        public ImageView titleImage;
        public EmojiTextView textContent;
        public ImageView contentImage;
        public ImageView appIcon;
        public TextView appTitle;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // This is the tag that onCreateViewHolder set; the views of the other row kind stay
            // null in this holder.
            if (rootView.getTag().equals("1")) {
                titleImage = (ImageView) itemView.findViewById(R.id.imgTitle);
                contentImage = (ImageView) itemView.findViewById(R.id.imgContent);
                textContent = (EmojiTextView) itemView.findViewById(R.id.tvTextContent);
            } else {
                appIcon = (ImageView) itemView.findViewById(R.id.imgTitleApp);
                appTitle = (TextView) itemView.findViewById(R.id.tvTitleApp);

                photosButton = itemView.findViewById(R.id.photos);
                cameraButton = itemView.findViewById(R.id.camera);
                musicButton = itemView.findViewById(R.id.music);
                storeButton = itemView.findViewById(R.id.store);
                browserButton = itemView.findViewById(R.id.browser);
                facebookButton = itemView.findViewById(R.id.facebook);
                messengerButton = itemView.findViewById(R.id.messenger);
                instagramButton = itemView.findViewById(R.id.instagram);

                // Each shortcut gets its own listener tied to this holder, made once when the
                // holder is built and not again on each bind.
                photosButton.setOnClickListener(new PhotosButtonClickListener(this, NotificationAdapter.this));
                cameraButton.setOnClickListener(new CameraButtonClickListener(this, NotificationAdapter.this));
                musicButton.setOnClickListener(new MusicButtonClickListener(this, NotificationAdapter.this));
                storeButton.setOnClickListener(new PlayStoreClickListener(this, NotificationAdapter.this));
                browserButton.setOnClickListener(new BrowserButtonClickListener(this, NotificationAdapter.this));
                facebookButton.setOnClickListener(new FacebookButtonClickListener(this, NotificationAdapter.this));
                messengerButton.setOnClickListener(new MessengerButtonClickListener(this, NotificationAdapter.this));
                instagramButton.setOnClickListener(new OpenInstagramAdapterClickListener(this, NotificationAdapter.this));

            }

        }
    }
}
