package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivitySettings;
import com.app.materialwallpaper.activities.MainActivity;

/**
 * Applies the choice from the wallpaper-columns settings dialog when its button is clicked. The
 * pending selection is matched against the 2- and 3-column labels; a real change restarts
 * MainActivity, stores the new count and updates the label, and the matching display position is
 * written every time.
 */
public final class SettingsColumnsClickListener implements DialogInterface.OnClickListener {
    public final ActivitySettings settings;
    public final TextView label;

    public SettingsColumnsClickListener(ActivitySettings settings, TextView label) {
        this.settings = settings;
        this.label = label;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The choice is matched by its display text, not by the which index, so pendingValue must
        // hold one of these exact resource strings.
        if (settings.pendingValue.equals(settings.getResources().getString(R.string.option_menu_wallpaper_2_columns))) {
            // Choosing the count already stored skips the restart, the write and the label update.
            if (settings.prefs.getWallpaperColumns().intValue() != 2) {
                Intent intent = new Intent(settings.getApplicationContext(), MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the top and clears
                // the activities above it, so the grid is shown with the new count.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                settings.startActivity(intent);
                settings.prefs.editor.putInt("wallpaper_columns", 2);
                settings.prefs.editor.apply();
                label.setText(R.string.option_menu_wallpaper_2_columns);
            }
            // Written even when the count did not change: 0 goes with 2 columns and 1 with 3
            // columns.
            settings.prefs.editor.putInt("display_position", 0);
            settings.prefs.editor.apply();
        } else if (settings.pendingValue.equals(settings.getResources().getString(R.string.option_menu_wallpaper_3_columns))) {
            if (settings.prefs.getWallpaperColumns().intValue() != 3) {
                Intent intent = new Intent(settings.getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                settings.startActivity(intent);
                settings.prefs.editor.putInt("wallpaper_columns", 3);
                settings.prefs.editor.apply();
                label.setText(R.string.option_menu_wallpaper_3_columns);
            }
            settings.prefs.editor.putInt("display_position", 1);
            settings.prefs.editor.apply();
        }
        // The dialog is dismissed for any pendingValue, including one that matches neither label
        // and changes nothing.
        dialog.dismiss();
    }
}
