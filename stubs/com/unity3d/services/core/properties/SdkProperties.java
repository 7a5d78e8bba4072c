// Stand-in for Unity Ads' SdkProperties: whether UnityAds.initialize has been called.
package com.unity3d.services.core.properties;

public class SdkProperties {
    public static boolean _initialized;

    public static boolean isInitialized() {
        return _initialized;
    }
}
