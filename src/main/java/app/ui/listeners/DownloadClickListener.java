/*
 * Saves the current wallpaper once the storage permission check passes. Type "upload" uses
 * uploadImageUrl and type "url" uses imageUrl. Any other type, or a failed check, does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.app.materialwallpaper.activities.ActivityWallpaperDetail;

public final class DownloadClickListener implements View.OnClickListener {

    public final ActivityWallpaperDetail activity;

    @Override
    public final void onClick(View view) {
        ActivityWallpaperDetail activity = this.activity;
        // The check's false result ends the click here. The save then only happens on a later tap.
        if (activity.checkStoragePermission()) {
            if (activity.currentWallpaper.type.equals("upload")) {
                activity.wallpaperDownloader.saveImage(activity.progressDialog, activity.currentWallpaper, activity.interstitialAdManager, activity.uploadImageUrl);
            } else if (activity.currentWallpaper.type.equals("url")) {
                activity.wallpaperDownloader.saveImage(activity.progressDialog, activity.currentWallpaper, activity.interstitialAdManager, activity.imageUrl);
            }
        }
    }

    public DownloadClickListener(ActivityWallpaperDetail activity) {
        this.activity = activity;
    }
}
