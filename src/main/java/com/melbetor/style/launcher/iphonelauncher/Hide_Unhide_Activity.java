/*
 * Hosts two tabs, "Un Hide Apps" and "Hide Apps", whose pages TabPagerAdapter supplies to a
 * ViewPager, under a Facebook banner ad. Swiping the pager moves the tab selection, and
 * TabChangeListener handles tab taps, so the two stay in step. Leaving goes through the
 * application's interstitial, and each resume loads a new interstitial if none is ready.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import app.launcher.listeners.TabChangeListener;
import app.launcher.listeners.TabPagerAdapter;

import android.app.Activity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class Hide_Unhide_Activity extends Activity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AdView bannerAd;

    /**
     * Finishes through finishAfterAd. When an interstitial is loaded, that call shows it first and
     * hands the finish to FinishAdListener; otherwise the activity finishes at once.
     */
    @Override
    public void onBackPressed() {
        New_iLauncher_App.finishAfterAd(this);
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hide_unhide);

        // Instantiate the AdView
        bannerAd = new AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);


        TabLayout.Tab leftTab = this.tabLayout.newTab();
        leftTab.setText("Un Hide Apps");
        this.tabLayout.addTab(leftTab);
        TabLayout.Tab rightTab = this.tabLayout.newTab();
        rightTab.setText("Hide Apps");
        this.tabLayout.addTab(rightTab);
        // 0 is TabLayout.GRAVITY_FILL, so the two tabs share the full width.
        this.tabLayout.setTabGravity(0);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, getFragmentManager(), this.tabLayout.getTabCount());
        this.viewPager.setAdapter(tabPagerAdapter);
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.addOnTabSelectedListener(new TabChangeListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is destroyed along with the activity so the ad view is released.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!New_iLauncher_App.getInstance().isInterstitialLoaded()){
            New_iLauncher_App.getInstance().loadInterstitial();
        }
    }

}
