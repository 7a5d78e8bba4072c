/*
 * Background thread that waits 500 ms and then sends an empty message with what = 0 to the given
 * handler, which does the splash navigation on the handler's own thread.
 */
package app.launcher.listeners;

import android.os.Handler;
import android.util.Log;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_Splash_Screen;

public class SplashDelayThread extends Thread {
    public final Handler handler;
    
    public SplashDelayThread(New_iLauncher_Splash_Screen screen, Handler handler) {
        this.handler = handler;
    }
    
    @Override
    public void run() {
        try {
            Thread.sleep(500);
            handler.sendEmptyMessage(0);
        }
        catch (Exception e) {
            // If the sleep is interrupted, the message is never sent and only the error is logged.
            Log.e("threadmessage", e.getMessage());
        }
    }
}
