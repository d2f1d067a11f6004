/*
 * On click, flips the stored dark theme preference and the theme switch, then posts a
 * StartMainRunnable to run 200 ms later.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;

import com.app.materialwallpaper.activities.ActivitySettings;

public final class SettingsToggleClickListener implements View.OnClickListener {

    public final ActivitySettings activity;

    public SettingsToggleClickListener(ActivitySettings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The switch is read before it is changed, so the stored preference always becomes the
        // opposite of the switch's previous state.
        if (activity.themeSwitch.isChecked()) {
            activity.prefs.setDarkTheme(Boolean.FALSE);
            activity.themeSwitch.setChecked(false);
        } else {
            activity.prefs.setDarkTheme(Boolean.TRUE);
            activity.themeSwitch.setChecked(true);
        }
        // new Handler() binds to the looper of the calling thread, which is the main thread for a
        // click callback.
        new Handler().postDelayed(new StartMainRunnable(activity), 200);
    }
}
