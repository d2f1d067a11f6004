/*
 * Records the tapped sort name on the activity without applying it. SortConfirmListener reads
 * selectedSortName when OK is pressed, so closing the dialog any other way leaves the saved sort
 * unchanged.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.app.materialwallpaper.activities.ActivityCategoryDetails;

public final class SortSelectListener implements DialogInterface.OnClickListener {

    public final ActivityCategoryDetails activity;

    public final String[] sortNames;

    public SortSelectListener(ActivityCategoryDetails activity, String[] sortNames) {
        this.activity = activity;
        this.sortNames = sortNames;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        ActivityCategoryDetails activity = this.activity;
        String[] sortNames = this.sortNames;

        // which indexes the same array the dialog was built from, so it stays in range.
        activity.selectedSortName = sortNames[which];
    }
}
