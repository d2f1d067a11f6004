/*
 * Loads the notification wallpaper image with Glide when run and sends the drawable to an
 * ApplyWallpaperTarget built on the activity and wallpaper. Glide is tied to the application
 * context rather than the activity.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;

import com.app.materialwallpaper.activities.ActivityNotificationDetail;
import com.app.materialwallpaper.activities.ApplyWallpaperTarget;
import com.app.materialwallpaper.models.Wallpaper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class NotificationWallpaperLoader implements Runnable {
    public final ActivityNotificationDetail activity;
    public final String imageUrl;
    public final Wallpaper wallpaper;

    public NotificationWallpaperLoader(ActivityNotificationDetail activity, 
                                       String imageUrl, 
                                       Wallpaper wallpaper) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.wallpaper = wallpaper;
    }

    @Override
    public void run() {
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity.getApplicationContext())
                .load(imageUrl.replace(" ", "%20"));
        requestBuilder.into(new ApplyWallpaperTarget(activity, wallpaper));
    }
}
