/*
 * Sets a bitmap as the home-screen wallpaper only, leaving the lock screen unchanged, and the null
 * crop hint uses the whole bitmap.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

public final class HomeWallpaperSetter {
    public static void setHomeWallpaper(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        wallpaperManager.setBitmap(bitmap,
                null,
                true,
                WallpaperManager.FLAG_SYSTEM);
    }
}
