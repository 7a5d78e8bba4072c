/*
 * Pages a fixed array of drawable resource ids in a ViewPager, with one inflated wallpepar_adapter
 * view per page. Each page view is itself the key object returned from instantiateItem. That is
 * why isViewFromObject compares by identity and destroyItem removes that same object from the
 * container.
 */
package app.launcher.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melbetor.style.launcher.iphonelauncher.R;

public class WallpaperPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    public int[] images;
    
    public WallpaperPagerAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
        // The inflater is fetched once from the context and reused for every page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public int getCount() {
        return images.length;
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // It is inflated without attaching, because addView below must attach it exactly once.
        View itemView = inflater.inflate(R.layout.wallpepar_adapter, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        imageView.setImageResource(images[position]);
        container.addView(itemView);
        
        imageView.setOnClickListener(new WallpaperImageClickListener(this));
        
        return itemView;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of the wallpepar_adapter layout to be a RelativeLayout; any
        // other root type throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}
