/*
 * Keeps the pager of Hide_Unhide_Activity in step with its tab bar by moving the pager to the
 * selected tab's position.
 */
package app.launcher.listeners;

import com.google.android.material.tabs.TabLayout;
import com.melbetor.style.launcher.iphonelauncher.Hide_Unhide_Activity;

/**
 * A selected tab shows its page in the activity's pager.
 */
public class TabChangeListener implements TabLayout.OnTabSelectedListener {
    public final Hide_Unhide_Activity activity;

    public TabChangeListener(Hide_Unhide_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions map one to one onto pager pages, so tab 0 shows page 0; ViewPager clamps a
        // position past its count to the last page.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does nothing, because the pager is already on that page.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
