/*
 * Ends the splash screen when the delay message arrives. The "iphone_ad_status" flag in
 * New_iLauncher_App.sharedPrefs picks the route. True hands off to openHomeAndFinish. False, which
 * is also the default when the key is missing, opens SplashHomeActivity and finishes the splash.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_Splash_Screen;
import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class SplashHandler extends Handler {
    public final New_iLauncher_Splash_Screen screen;
    
    public SplashHandler(New_iLauncher_Splash_Screen screen) {
        this.screen = screen;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // Any exception, for example if sharedPrefs is not set up yet, falls back to opening
        // SplashHomeActivity and finishing, so the splash screen still closes.
        try {
            if (New_iLauncher_App.sharedPrefs.getBoolean("iphone_ad_status", false)) {
                Log.e("adstatus", "true");
                New_iLauncher_Splash_Screen.openHomeAndFinish(screen);
            }
            else {
                Log.e("adstatus", "false");
                screen.startActivity(new Intent(screen, SplashHomeActivity.class));
                screen.finish();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            screen.startActivity(new Intent(screen, SplashHomeActivity.class));
            screen.finish();
        }
        
    }
}
