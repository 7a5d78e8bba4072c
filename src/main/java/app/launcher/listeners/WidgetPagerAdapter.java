/*
 * ViewPager adapter with exactly two pages that inflates nothing: instantiateItem looks up
 * existing children of the container, WidgetsPart for page 0 and iphoneContent for page 1.
 */
package app.launcher.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.melbetor.style.launcher.iphonelauncher.R;

public class WidgetPagerAdapter extends PagerAdapter {
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int pageViewId = 1;
        if (position == 0) {
            pageViewId = R.id.WidgetsPart;
        } else if (position == 1) {
            pageViewId = R.id.iphoneContent;
        }
        // The found view itself is the page key, so isViewFromObject matches by identity.
        return container.findViewById(pageViewId);
    }

    @Override
    public int getCount() { return 2; }

    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {}
}
