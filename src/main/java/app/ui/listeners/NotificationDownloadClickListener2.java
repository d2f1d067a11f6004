/*
 * Starts the share preparation for the notification's wallpaper on click, once storage permission
 * is granted, using uploadPath or urlPath by wallpaper type.
 */
package app.ui.listeners;

import android.view.View;

import com.app.materialwallpaper.activities.ActivityNotificationDetail;
import com.app.materialwallpaper.models.Wallpaper;

public final class NotificationDownloadClickListener2 implements View.OnClickListener {
    public final ActivityNotificationDetail activity;
    public final Wallpaper wallpaper;
    public final String uploadPath;
    public final String urlPath;

    public NotificationDownloadClickListener2(ActivityNotificationDetail activity, Wallpaper wallpaper, String uploadPath, String urlPath) {
        this.activity = activity;
        this.wallpaper = wallpaper;
        this.uploadPath = uploadPath;
        this.urlPath = urlPath;
    }

    @Override
    public void onClick(View view) {
        if (activity.checkStoragePermission()) {
            // A type other than "upload" or "url" does nothing, as does a click without
            // permission.
            if (wallpaper.type.equals("upload")) {
                activity.wallpaperSetter.prepareShare(activity.progressDialog, uploadPath);
            } else if (wallpaper.type.equals("url")) {
                activity.wallpaperSetter.prepareShare(activity.progressDialog, urlPath);
            }
        }
    }
}
