/*
 * Saves the dark-theme switch state in the settings activity's preferences and then starts
 * MainActivity, so the new setting is stored before that activity opens.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.CompoundButton;

import com.app.materialwallpaper.activities.ActivitySettings;
import com.app.materialwallpaper.activities.MainActivity;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivitySettings settings;

    public ToggleListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ActivitySettings activity = this.settings;
        // The new state is logged as the text true or false under tag INFO at error level.
        Log.e("INFO", "" + isChecked);
        activity.prefs.setDarkTheme(isChecked);
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // Activities above an existing MainActivity are closed and it comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
