/*
 * Saves the notification's wallpaper on click once storage permission is granted, passing the
 * wallpaper, ad manager and the path matching its type.
 */
package app.ui.listeners;

import android.view.View;

import com.app.materialwallpaper.activities.ActivityNotificationDetail;
import com.app.materialwallpaper.models.Wallpaper;

public final class NotificationShareClickListener implements View.OnClickListener {

    public final ActivityNotificationDetail activity;
    public final Wallpaper wallpaper;
    public final String uploadPath;
    public final String urlPath;

    public NotificationShareClickListener(ActivityNotificationDetail activity,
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
        // saveImage gets the whole wallpaper object as well as the chosen path; with no permission
        // or an unknown type nothing happens.
        if (activity.checkStoragePermission()) {
            if (wallpaper.type.equals("upload")) {
                activity.wallpaperSetter.saveImage(activity.progressDialog, wallpaper, activity.adManager, uploadPath);
            } else if (wallpaper.type.equals("url")) {
                activity.wallpaperSetter.saveImage(activity.progressDialog, wallpaper, activity.adManager, urlPath);
            }
        }
    }
}
