/*
 * Implements the Unity Ads listener for the set-PIN activity with empty callbacks, so ready,
 * start, finish and error events change nothing. The activity argument is not kept.
 */
package app.lockscreen.listeners;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.Set_PIN_LockScreenActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class SetPinAdsListener implements IUnityAdsListener {
    public SetPinAdsListener(Set_PIN_LockScreenActivity ctx) {
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
