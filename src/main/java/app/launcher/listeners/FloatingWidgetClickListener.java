/*
 * Click handler that forwards every click to the floating widget service's hidePopup, holding no
 * state beyond that service reference.
 */
package app.launcher.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_FloatingWidgetService;

public class FloatingWidgetClickListener implements View.OnClickListener {
    public final New_iLauncher_FloatingWidgetService service;

    public FloatingWidgetClickListener(New_iLauncher_FloatingWidgetService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.hidePopup();
    }
}
