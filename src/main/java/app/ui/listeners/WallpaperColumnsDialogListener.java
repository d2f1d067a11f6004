/*
 * Shows a single-choice dialog for the wallpaper grid column count. Before the dialog opens, the
 * entry matching the stored setting is preselected and its label is stored in
 * activity.pendingValue.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivitySettings;

public final class WallpaperColumnsDialogListener implements View.OnClickListener {

    public final ActivitySettings activity;
    public final TextView label;

    public WallpaperColumnsDialogListener(ActivitySettings activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        String[] columns = activity.getResources().getStringArray(R.array.dialog_wallpaper_columns);
        int checkedIndex;
        // A stored count of 3 maps to choice 1, and any other count maps to choice 0. The index
        // that getColumnChoice returns must be valid for the string array, or the lookup throws.
        if (activity.prefs.getWallpaperColumns() == 3) {
            checkedIndex = activity.prefs.getColumnChoice(1);
            activity.pendingValue = columns[activity.prefs.getColumnChoice(1)];
        } else {
            checkedIndex = activity.prefs.getColumnChoice(0);
            activity.pendingValue = columns[activity.prefs.getColumnChoice(0)];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.title_setting_display_wallpaper));
        // Each selection goes to ChoiceListener, and the OK button goes to
        // SettingsColumnsClickListener, which receives the label view.
        builder.setSingleChoiceItems(columns, checkedIndex, new ChoiceListener(activity, columns, 1));
        builder.setPositiveButton(R.string.dialog_option_ok, new SettingsColumnsClickListener(activity, label));
        builder.show();
    }
}
