// Stand-in for Facebook Audience Network's AdOptionsView: the AdChoices view of a native ad (empty here).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context) {
        super(context);
    }

    public AdOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // nativeAd and nativeAdLayout are ignored here; the library's view uses them to show the
        // ad's AdChoices icon.
        super(context);
    }
}
