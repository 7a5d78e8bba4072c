/*
 * Wraps another RecyclerView adapter and puts a banner ad slot after every adInterval real items.
 * Three methods must agree on positions: isAdPosition marks the slots, getItemCount adds one slot
 * per full interval, and getItemViewType and onBindViewHolder map the remaining positions to
 * indexes in the wrapped adapter. When a grid manager is given, the constructor installs an
 * AdSpanSizeLookup that asks this adapter which positions are ads.
 */
package app.launcher.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.melbetor.style.launcher.iphonelauncher.R;

public class NativeAdWrapperAdapter extends DelegatingAdapter {

    /**
     * This wrapper's own config, so each wrapper keeps the interval and layout it was built with.
     */
    public AdAdapterConfig config = null;

    /**
     * Values the wrapper reads: the wrapped adapter, the row layout and the container id an ad is
     * added to, the interval, and an optional grid manager.
     */
    public static class AdAdapterConfig {
        public RecyclerView.Adapter adapter;
        public int layoutRes;
        public int adInterval;
        public GridLayoutManager layoutManager;
        public int containerId;

        public AdAdapterConfig(AdSpanSizeLookup adSpanSizeLookup) {}
    }

    /**
     * View type for ad slots; the wrapped adapter must not return 900 itself, or its rows would be
     * built as ads and never bound.
     */
    public static final int AD_TYPE_ID = 900;


    public NativeAdWrapperAdapter(final AdAdapterConfig config, AdSpanSizeLookup adSpanSizeLookup) {
        super(config.adapter);
        this.config = config;
        GridLayoutManager layoutManager = this.config.layoutManager;
        if (layoutManager != null) {
            final int columns = layoutManager.getSpanCount();
            // With 3 columns an interval of 4 throws here, while 2 columns pass; the check runs
            // before the span lookup is replaced, so a rejected config leaves the grid as it was.
            if (this.config.adInterval % columns != 0) {
                throw new IllegalArgumentException(String.format("The adItemInterval (%d) is not divisible by number of columns in GridLayoutManager (%d)", this.config.adInterval, columns));
            }
        }
        if (layoutManager != null) {
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            this.config.layoutManager.setSpanSizeLookup(new AdSpanSizeLookup(this, spanSizeLookup));
        }
    }

    // Every (adInterval + 1)-th position is an ad slot.
    public final boolean isAdPosition(final int n) {
        return (n + 1) % (config.adInterval + 1) == 0;
    }

    @Override
    public int getItemCount() {
        final int count = adapter.getItemCount();
        // adInterval must not be zero, or this divides by zero. Example: 10 items with interval 4
        // give 10 / 4 + 10 = 12 rows, with ads at 4 and 9.
        return count / config.adInterval + count;
    }

    // Non-ad positions are shifted back by the number of ads before them.
    @Override
    public int getItemViewType(final int n) {
        if (isAdPosition(n)) {
            return AD_TYPE_ID;
        }
        // Example with interval 4: position 5 maps to 5 - 6 / 5 = 4, and position 10 maps to 10 -
        // 11 / 5 = 8.
        return adapter.getItemViewType(n - (n + 1) / (1 + config.adInterval));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        int viewType = AD_TYPE_ID;
        if (!isAdPosition(n)) {
            viewType = adapter.getItemViewType(n - (n + 1) / (config.adInterval + 1));
        }
        // Ad rows are not bound here; their banner was loaded once when AdViewHolder was built,
        // and a recycled holder keeps it.
        if (viewType != AD_TYPE_ID) {
            adapter.onBindViewHolder(holder, n - (n + 1) / (config.adInterval + 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        if (n == AD_TYPE_ID) {
            final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            final View view = from.inflate(config.layoutRes, viewGroup, false);
            ((ViewGroup) view.findViewById(config.containerId)).addView(from.inflate(R.layout.item_facebook_native_ad, viewGroup, false));
            return new AdViewHolder(view);
        }
        return adapter.onCreateViewHolder(viewGroup, n);
    }

    private static class AdViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout adContainer;
        public LinearLayout adLayout;

        public AdViewHolder(View view) {
            super(view);
            adContainer = (LinearLayout) view.findViewById(R.id.fb_native_ad_container);
            adLayout = (LinearLayout) view.findViewById(R.id.ll_AD);

            AdView adView = new AdView(adContainer.getContext(), adContainer.getContext().getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
            adLayout.addView(adView);
            adView.loadAd();
        }
    }
}
