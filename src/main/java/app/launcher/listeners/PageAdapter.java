/*
 * Creates one cell per page, each holding a 4-column grid of the apps from the shared
 * New_iLauncher_MainActivity.appItems list whose sortOrder equals the page index. Like
 * AppGridAdapter, it returns the position as view type and uses a tag on the inner RecyclerView as
 * a bind-once flag, so each page's grid is built only on its first bind. The last page, if bound
 * while adPending is still true, also gets a Facebook banner, and its grid is hidden.
 */
package app.launcher.listeners;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;

import java.util.ArrayList;

public class PageAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<AppTypeList> pages;
    /**
     * Cleared when the banner is added, so each adapter instance creates at most one banner.
     */
    public boolean adPending = true;

    public PageAdapter(Context context, ArrayList<AppTypeList> pages) {
        this.context = context;
        this.pages = pages;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated without a parent, so explicit MATCH_PARENT layout params are set to
        // make each page fill the RecyclerView.
        View action = LayoutInflater.from(context).inflate(R.layout.new_ilauncher_page_cell, null, false);
        action.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return new PageCellHolder(action);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        PageCellHolder cellHolder = (PageCellHolder) holder;

        // Tag "0" marks a page whose grid has not been set up yet. It is switched to "1"
        // immediately, so later binds of this holder skip the whole setup.
        if (cellHolder.recycler.getTag().equals("0")) {
            cellHolder.recycler.setTag("1");
            cellHolder.recycler.setHasFixedSize(true);
            // Keeps up to 200 off-screen item views per page before they go to the shared recycled
            // pool.
            cellHolder.recycler.setItemViewCacheSize(200);
            cellHolder.recycler.setDrawingCacheEnabled(true);
            cellHolder.recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            LinearLayoutManager linearLayoutManager;


            // GridLayoutManager extends LinearLayoutManager, so the declared type fits and the
            // vertical orientation set below applies to the 4-span grid.
            linearLayoutManager = new GridLayoutManager(context, 4);

            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            cellHolder.recycler.setLayoutManager(linearLayoutManager);


            Log.d("addPage", "" + pos);

            ArrayList<AppInfo> appInfo = new ArrayList<>();

            // Scans every app and copies only those assigned to this page. Example: for pos 2,
            // only items whose sortOrder is 2 are copied. The bound of length - 1 with <= visits
            // each index exactly once.
            for (int i = 0; i <= New_iLauncher_MainActivity.appItems.toArray().length - 1; i++) {

                if (New_iLauncher_MainActivity.appItems.get(i).sortOrder == pos) {
                    // Only label, icon and package name are copied into a fresh AppInfo, with
                    // sortOrder set to the page index, so the grid shares no AppInfo objects with
                    // appItems.
                    final AppInfo info = new AppInfo();
                    info.sortOrder = pos;
                    info.label = New_iLauncher_MainActivity.appItems.get(i).label;
                    info.icon = New_iLauncher_MainActivity.appItems.get(i).icon;
                    info.packageName = New_iLauncher_MainActivity.appItems.get(i).packageName;
                    appInfo.add(info);
                }
            }


            AppGridAdapter adapter = new AppGridAdapter(context, appInfo);

            // notify the adapter's observers that its data changed
            adapter.notifyDataSetChanged();
            cellHolder.recycler.setAdapter(adapter);

            // on the last page, show a banner ad once and hide the app grid
            if (pos + 1 == pages.size() && adPending) {
                adPending = false;
                // The banner uses the unit id from the string resources at a 50 dp height and is
                // added to the page's lin_ad container before it loads.
                AdView adView = new AdView(context, context.getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
                cellHolder.adContainer.addView(adView);

                adView.loadAd();
                // The grid has already been filled above; on this page it is only hidden, and
                // because the holder never binds again it stays hidden.
                cellHolder.recycler.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public int getItemViewType(int pos) {
        return pos;
    }

    class PageCellHolder extends RecyclerView.ViewHolder {
        public RecyclerView recycler;
        public LinearLayout adContainer;

        public PageCellHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.recyclerPage);
            adContainer = itemView.findViewById(R.id.lin_ad);

            // Marks a fresh page holder as not yet set up, for the check in onBindViewHolder.
            recycler.setTag("0");
        }
    }


}
