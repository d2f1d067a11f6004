/*
 * Opens the settings screen's clear-cache dialog when clicked; the view passed in is not used.
 */
package app.ui.listeners;

import android.view.View;

import com.app.materialwallpaper.activities.ActivitySettings;

public final class SettingsRefreshClickListener implements View.OnClickListener {

    public final ActivitySettings activity;

    public SettingsRefreshClickListener(ActivitySettings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showClearCacheDialog();
    }
}
