/*
 * Reapplies the wallpaper on tap, but only when checkStoragePermission returns true. Otherwise the
 * click does nothing here.
 */
package app.ui.listeners;

import android.view.View;

import com.app.materialwallpaper.activities.ActivityWallpaperDetail;

public final class RetryClickListener implements View.OnClickListener {
    public final ActivityWallpaperDetail activity;

    @Override
    public final void onClick(View view) {
        ActivityWallpaperDetail wallpaperDetail = this.activity;
        if (wallpaperDetail.checkStoragePermission()) {
            wallpaperDetail.applyWallpaper();
        }
    }

    public RetryClickListener(ActivityWallpaperDetail activity) {
        this.activity = activity;
    }
}
