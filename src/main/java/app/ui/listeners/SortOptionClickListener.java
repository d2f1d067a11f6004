/*
 * Opens a single-choice sort dialog that lists the names from the sort array with the stored sort
 * order preselected. Item taps go to SortSelectListener and OK goes to SortConfirmListener.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCategoryDetails;

public final class SortOptionClickListener implements View.OnClickListener {

    public final ActivityCategoryDetails activity;

    public SortOptionClickListener(ActivityCategoryDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityCategoryDetails activity = this.activity;

        String[] sortNames = activity.getResources().getStringArray(R.array.dialog_sort_wallpaper);
        // The stored order indexes the array, so the dialog appears only when the order is in
        // range; with five names, order 5 shows nothing.
        if (sortNames.length > activity.prefs.getSortOrder().intValue()) {
            // Presetting selectedSortName means that pressing OK without tapping an item keeps the
            // current sort.
            activity.selectedSortName = sortNames[activity.prefs.getSortOrder().intValue()];
            int selected = activity.prefs.getSortOrder();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.title_sort));
            builder.setSingleChoiceItems(sortNames, selected, new SortSelectListener(activity, sortNames));
            builder.setPositiveButton(R.string.dialog_option_ok, new SortConfirmListener(activity));
            builder.show();
        }
    }
}
