/*
 * Sets a bitmap as the lock-screen wallpaper only, leaving the home screen unchanged, and the null
 * crop hint uses the whole bitmap.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

public final class LockWallpaperSetter {
    public static void setLockWallpaper(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        wallpaperManager.setBitmap(bitmap,
                null,
                true,
                WallpaperManager.FLAG_LOCK);
    }
}
