/*
 * Handles the pull-to-refresh gesture on the hidden-apps page by reading the stored list again
 * into the HideList fragment it was built with, then binding a new adapter to its recycler. It
 * writes straight into that fragment's public fields, so context, appRecyclerView and
 * refreshLayout must already be set before the first pull.
 */
package app.launcher.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baoyz.widget.PullRefreshLayout;
import com.melbetor.style.launcher.iphonelauncher.HideList;

/**
 * Pulling the hidden list down reads the stored hidden packages again, so apps hidden on the
 * other tab show up, then ends the refresh.
 */
public class RefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final HideList hideList;

    public RefreshListener(HideList hideList) {
        this.hideList = hideList;
    }

    @Override
    public void onRefresh() {
        // The read result replaces hiddenPackages before the null check, so a null read also
        // clears the field.
        hideList.hiddenPackages = hideList.loadHiddenApps("app_hide", hideList.context);
        // Nothing stored leaves the list as it is, as when the page was first shown.
        if (hideList.hiddenPackages != null) {
            // A new adapter also reloads the stored list that unhiding saves from.
            hideList.hideListAdapter = new HiddenAppAdapter(hideList.hiddenPackages, hideList.context);
            hideList.appRecyclerView.setLayoutManager(new LinearLayoutManager(hideList.context));
            hideList.appRecyclerView.setAdapter(hideList.hideListAdapter);
        }
        // This runs on both branches, so the spinner stops even when nothing was stored.
        hideList.refreshLayout.setRefreshing(false);
    }
}
