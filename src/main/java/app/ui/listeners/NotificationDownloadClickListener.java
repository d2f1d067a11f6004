/*
 * On a dialog button press, shows a progress dialog that the user cannot cancel. After a fixed
 * delay it runs a NotificationWallpaperLoader on the main thread with the stored url and
 * wallpaper.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityNotificationDetail;
import com.app.materialwallpaper.models.Wallpaper;

public final class NotificationDownloadClickListener implements DialogInterface.OnClickListener {

    public final ActivityNotificationDetail activity;
    public final String url;
    public final Wallpaper wallpaper;

    public NotificationDownloadClickListener(ActivityNotificationDetail activity, String url, Wallpaper wallpaper) {
        this.activity = activity;
        this.url = url;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.progressDialog.setMessage(activity.getString(R.string.msg_preparing_wallpaper));
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // The loader runs 2500 ms later on the main looper, whatever thread this callback runs on.
        // Until other code dismisses it, the progress dialog stays on screen.
        new Handler(Looper.getMainLooper()).postDelayed(new NotificationWallpaperLoader(activity, url, wallpaper), 2500L);
    }
}
