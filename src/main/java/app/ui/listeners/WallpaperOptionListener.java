/*
 * Records the tapped dialog row as the detail screen's selectedOption, by indexing the options
 * array the dialog was built from. Because of that, which must be a valid index into it.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.app.materialwallpaper.activities.ActivityWallpaperDetail;

public final class WallpaperOptionListener implements DialogInterface.OnClickListener {
    public final ActivityWallpaperDetail activity;
    public final String[] options;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ActivityWallpaperDetail activity = this.activity;
        activity.selectedOption = this.options[which];
    }

    public WallpaperOptionListener(ActivityWallpaperDetail activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }
}
