package app.launcher.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.melbetor.style.launcher.iphonelauncher.R;

/**
 * Shows a progress dialog with a custom layout and a caller-supplied caption. It cannot be
 * dismissed by the user and spans the screen width.
 */
public class TitleProgressDialog extends ProgressDialog {

    /**
     * Read only in onCreate, so changing it after the dialog is first built does not change the
     * shown text.
     */
    public String title;

    public TitleProgressDialog(Context context, String title) {
        super(context, R.style.CustomProgressDialog);
        this.title = title;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Blocks both the back key and outside taps, so only code can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.custom_progress);

        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(title);

        // Full width and wrap height take effect once the attributes are set back on the window.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void show() {
        // Adds nothing to the base show, which builds the dialog on first call.
        super.show();
    }

}
