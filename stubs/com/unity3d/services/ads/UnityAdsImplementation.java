// Stand-in for Unity Ads' UnityAdsImplementation: no placement ever becomes ready here (see
// UnityAds), so a listener is never told anything.
package com.unity3d.services.ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;

public class UnityAdsImplementation {
    /**
     * The listener is dropped here, not stored as in Unity Ads.
     */
    public static void setListener(IUnityAdsListener listener) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    /** Never ready, so there is nothing to show; callers only show after isReady. */
    public static void show(Activity activity, String placementId) {
    }
}
