package app.launcher.listeners;

import android.util.Log;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.CheckAppLock_Activity;

public class PasswordBackspaceListener implements View.OnClickListener {
    public final CheckAppLock_Activity activity;

    public PasswordBackspaceListener(CheckAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        CheckAppLock_Activity mainChatActivity = activity;

        // Nothing left to delete; on an empty string substring(0, -1) would throw.
        if (mainChatActivity.enteredPin.isEmpty()) {
            return;
        }
        mainChatActivity.enteredPin = mainChatActivity.enteredPin.substring(0, mainChatActivity.enteredPin.length() - 1);
        // Decremented in step with the trimmed string so updateDots draws the new count.
        mainChatActivity.pinLength--;

        mainChatActivity.updateDots();
        Log.e("---vvh---", "dote_value : " + mainChatActivity.pinLength);
    }
}
