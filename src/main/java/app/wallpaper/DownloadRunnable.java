/*
 * Runnable that WallpaperHelper.saveImage posts after its delay. It starts a Glide file download
 * on the application context and sends the result to a DownloadCallback that carries the same
 * dialog, wallpaper and ad controller.
 */
package app.wallpaper;

import android.app.ProgressDialog;

import com.app.materialwallpaper.models.Wallpaper;

public final class DownloadRunnable implements Runnable {
    public final WallpaperHelper helper;
    public final String url;
    public final ProgressDialog dialog;
    public final Wallpaper wallpaper;
    public final AdController callback;

    public DownloadRunnable(ProgressDialog dialog, Wallpaper wallpaper, AdController callback, WallpaperHelper helper, String url) {
        this.helper = helper;
        this.url = url;
        this.dialog = dialog;
        this.wallpaper = wallpaper;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Spaces are escaped only for the request; the callback gets the raw url for naming.
        // submit() starts the load without binding it to a view.
        com.bumptech.glide.Glide.with(helper.activity.getApplicationContext()).download(url.replace(" ", "%20")).addListener(new DownloadCallback(dialog, wallpaper, callback, helper, url)).submit();
    }
}
