/*
 * Applies the notification's wallpaper when its button is clicked, provided storage permission is
 * granted. GIFs go through the GIF path, on Android N and later other images open a set-wallpaper
 * dialog, and on older versions they are applied directly. In every case the source path comes
 * from the wallpaper type: uploadPath for "upload", urlPath for "url".
 */
package app.ui.listeners;

import android.os.Build;
import android.view.View;

import com.app.materialwallpaper.activities.ActivityNotificationDetail;
import com.app.materialwallpaper.models.Wallpaper;

public final class NotificationApplyClickListener implements View.OnClickListener {

    public final ActivityNotificationDetail activity;
    public final Wallpaper wallpaper;
    public final String uploadPath;
    public final String urlPath;

    public NotificationApplyClickListener(ActivityNotificationDetail activity,
                                          Wallpaper wallpaper,
                                          String uploadPath,
                                          String urlPath) {
        this.activity = activity;
        this.wallpaper = wallpaper;
        this.uploadPath = uploadPath;
        this.urlPath = urlPath;
    }

    @Override
    public void onClick(View v) {
        // Without storage permission the click does nothing here.
        if (activity.checkStoragePermission()) {
            // An image counts as a GIF if either the upload name or the URL ends in ".gif",
            // whatever its type.
            if (wallpaper.image_upload.endsWith(".gif") || wallpaper.image_url.endsWith(".gif")) {
                // Only the types "upload" and "url" are handled; any other type does nothing on
                // every branch.
                if (wallpaper.type.equals("upload")) {
                    activity.wallpaperSetter.prepareGifWallpaper(activity.progressDialog, activity.layout, uploadPath);
                } else if (wallpaper.type.equals("url")) {
                    activity.wallpaperSetter.prepareGifWallpaper(activity.progressDialog, activity.layout, urlPath);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (wallpaper.type.equals("upload")) {
                    activity.showSetWallpaperDialog(uploadPath, wallpaper);
                } else if (wallpaper.type.equals("url")) {
                    activity.showSetWallpaperDialog(urlPath, wallpaper);
                }
            } else if (wallpaper.type.equals("upload")) {
                activity.wallpaperSetter.prepareAndApply(activity.progressDialog, activity.layout, activity.adManager, uploadPath);
            } else if (wallpaper.type.equals("url")) {
                activity.wallpaperSetter.prepareAndApply(activity.progressDialog, activity.layout, activity.adManager, urlPath);
            }
        }
    }
}
