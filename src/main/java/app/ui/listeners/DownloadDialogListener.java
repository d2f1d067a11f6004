/*
 * Dialog handler that shows a non-cancelable progress message and, 2500 ms later, runs
 * WallpaperImageLoadTask with the image URL and wallpaper captured at construction.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityWallpaperDetail;
import com.app.materialwallpaper.models.Wallpaper;

public final class DownloadDialogListener implements DialogInterface.OnClickListener {
    public final ActivityWallpaperDetail activity;
    public final String imageUrl;
    public final Wallpaper wallpaper;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ActivityWallpaperDetail wallpaperDetail = this.activity;
        String imageUrl = this.imageUrl;
        Wallpaper wallpaper = this.wallpaper;
        wallpaperDetail.progressDialog.setMessage(wallpaperDetail.getString(R.string.msg_preparing_wallpaper));
        wallpaperDetail.progressDialog.setCancelable(false);
        // Skips showing the dialog while the activity is finishing, since its window is going
        // away. The delayed task is still posted either way.
        if (!wallpaperDetail.isFinishing()) {
            wallpaperDetail.progressDialog.show();
        }
        // The main Looper is given explicitly, so the task runs on the UI thread whichever thread
        // called onClick.
        new Handler(Looper.getMainLooper()).postDelayed(new WallpaperImageLoadTask(wallpaperDetail, imageUrl, wallpaper), 2500);
    }

    public DownloadDialogListener(ActivityWallpaperDetail activity, String imageUrl, Wallpaper wallpaper) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.wallpaper = wallpaper;
    }
}
