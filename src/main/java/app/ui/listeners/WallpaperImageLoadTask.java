/*
 * Loads a detail wallpaper with Glide when run and delivers the drawable to a WallpaperSetTarget
 * built on the detail activity and wallpaper.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;

import com.app.materialwallpaper.activities.ActivityWallpaperDetail;
import com.app.materialwallpaper.activities.WallpaperSetTarget;
import com.app.materialwallpaper.models.Wallpaper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class WallpaperImageLoadTask implements Runnable {
    public final ActivityWallpaperDetail detail;
    public final String imageUrl;
    public final Wallpaper wallpaper;

    public WallpaperImageLoadTask(ActivityWallpaperDetail detail,
                                  String imageUrl,
                                  Wallpaper wallpaper) {
        this.detail = detail;
        this.imageUrl = imageUrl;
        this.wallpaper = wallpaper;
    }

    @Override
    public void run() {
        RequestBuilder<Drawable> requestBuilder = Glide.with(detail.getApplicationContext())
                .load(imageUrl.replace(" ", "%20"));
        requestBuilder.into(new WallpaperSetTarget(detail, wallpaper));
    }
}
