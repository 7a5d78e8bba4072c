/*
 * Supplies ViewPager pages by adding fragments to the pager container through a platform
 * FragmentManager, tagged by position, and matches each page view to its fragment. Position 0 gets
 * UnHide_Apps_Activity and every other position gets a HideList, so a tabCount above 2 adds more
 * HideList pages. Pages are never removed, so each position's fragment stays in the manager once
 * added.
 */
package app.launcher.listeners;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.melbetor.style.launcher.iphonelauncher.HideList;
import com.melbetor.style.launcher.iphonelauncher.Hide_Unhide_Activity;
import com.melbetor.style.launcher.iphonelauncher.UnHide_Apps_Activity;

/**
 * The pages of Hide_Unhide_Activity: 0 is "Un Hide Apps" (UnHide_Apps_Activity), 1 is "Hide Apps"
 * (HideList). Each page is a fragment added into the pager through the fragment manager.
 */
public class TabPagerAdapter extends PagerAdapter {
    public final Hide_Unhide_Activity activity;
    public final FragmentManager fragmentManager;
    /**
     * This is the number of pages the pager shows; the caller sets it and nothing here checks it.
     */
    public final int tabCount;

    public TabPagerAdapter(Hide_Unhide_Activity activity, FragmentManager fragmentManager, int tabCount) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.tabCount = tabCount;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fragment already added for this page (e.g. restored after recreation) is reused.
        String tag = "tab_page_" + position;
        // The tag is built from the position, so a second call for the same position finds the
        // earlier fragment and adds nothing new.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = position == 0 ? new UnHide_Apps_Activity() : new HideList();
            // The fragment's view goes into the pager as its page.
            fragmentManager.beginTransaction().add(container.getId(), fragment, tag).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A fragment whose view is not created yet returns null, which never equals a real page
        // view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Both pages are kept for the pager's lifetime, so nothing is removed.
    }
}
