// Stand-in for Unity Ads' UnityAds: it initializes, but no ad server is reachable here, so no
// placement ever becomes ready and nothing is shown.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import com.unity3d.services.core.properties.SdkProperties;

public class UnityAds {
    /** How a shown ad ended; the code names no value. */
    public enum FinishState {
    }

    /** Why Unity Ads failed; the code names no value. */
    public enum UnityAdsError {
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        SdkProperties._initialized = true;
    }

    /** Nothing can be fetched, so the placement stays not ready and no listener is told. */
    public static void load(String placementId) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    /** Never ready, so there is nothing to show; callers only show after isReady. */
    public static void show(Activity activity, String placementId) {
    }
}
