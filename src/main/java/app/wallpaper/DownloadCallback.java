/*
 * Glide listener for the file fetched by DownloadRunnable. When the file is ready, it copies it
 * into the gallery, reports the download to the server and hands the same progress dialog and ad
 * controller to WallpaperHelper.showSuccess, which closes the dialog later. If saving throws or
 * the load fails, it only closes the dialog itself.
 */
package app.wallpaper;

import android.app.ProgressDialog;

import api.ApiClient;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import common.EmptyCallback;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.models.Wallpaper;

import java.io.File;
import java.io.IOException;

public final class DownloadCallback implements RequestListener<File> {
    public final WallpaperHelper helper;
    public final ProgressDialog dialog;
    public final String url;
    public final Wallpaper wallpaper;
    public final AdController callback;

    public DownloadCallback(ProgressDialog dialog, Wallpaper wallpaper, AdController callback, WallpaperHelper helper, String url) {
        this.helper = helper;
        this.dialog = dialog;
        this.url = url;
        this.wallpaper = wallpaper;
        this.callback = callback;
    }

    @Override
    public final boolean onResourceReady(File obj, Object model, com.bumptech.glide.request.target.Target<File> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        File file = (File) obj;
        try {
            // The file name comes from the raw url stored here, not from the %20-escaped form that
            // Glide requested.
            AppUtils.saveImageToGallery(this.helper.activity, AppUtils.readFileBytes(file), AppUtils.getFileName(this.url), "download");
            // The count update is fire-and-forget through EmptyCallback, so its outcome never
            // changes what the user sees.
            ApiClient.createApi(helper.prefs.getBaseUrl()).updateDownload(wallpaper.image_id).enqueue(new EmptyCallback());
            // The dialog stays open here; ShowSuccessRunnable closes it after showSuccess's delay.
            helper.showSuccess(this.dialog, this.callback, this.helper.activity.getString(R.string.msg_success_saved));
        } catch (IOException e) {
            e.printStackTrace();
            // The guard skips dismissal when the activity is finishing or the dialog is already
            // closed.
            if (!helper.activity.isFinishing() && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
        // Returning true tells Glide the result is handled, so no target gets onResourceReady.
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, com.bumptech.glide.request.target.Target<File> target, boolean isFirstResource) {
        if (!this.helper.activity.isFinishing() && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // Returning false lets Glide go on with its normal failure handling.
        return false;
    }
}
