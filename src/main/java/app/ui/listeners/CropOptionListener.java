/*
 * Records the row tapped in the crop screen's single-choice dialog as selectedOption, by indexing
 * the same options array the dialog was built from. Because of that, which must be a valid index
 * into it.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.app.materialwallpaper.activities.ActivityCropWallpaper;

public final class CropOptionListener implements DialogInterface.OnClickListener {
    public final ActivityCropWallpaper activity;
    public final String[] options;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ActivityCropWallpaper activity = this.activity;
        activity.selectedOption = this.options[which];
    }

    public CropOptionListener(ActivityCropWallpaper activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }
}
