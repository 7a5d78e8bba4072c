// Stand-in for Crashlytics' kit: plain, does nothing (no crash reports are sent).
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
