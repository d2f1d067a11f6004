/*
 * Glide listener for the GIF wallpaper flow. When the file is ready, it writes the file to the
 * gallery under the "setGif" tag and closes the progress dialog. If saving throws or the load
 * fails, it closes the dialog and shows a failure snackbar on the given view. Unlike
 * DownloadCallback, it never calls showSuccess, so no success panel appears.
 */
package app.wallpaper;

import android.app.ProgressDialog;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;

public final class SetGifCallback implements RequestListener<File> {
    public final WallpaperHelper helper;
    public final ProgressDialog dialog;
    public final View view;
    public final String url;

    public SetGifCallback(ProgressDialog dialog, View view, WallpaperHelper helper, String url) {
        this.helper = helper;
        this.dialog = dialog;
        this.view = view;
        this.url = url;
    }

    @Override
    public final boolean onResourceReady(File obj, Object model, com.bumptech.glide.request.target.Target<File> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        File file = (File) obj;
        try {
            // The gallery file is named from the raw url, not from any escaped form used to fetch
            // it.
            AppUtils.saveImageToGallery(this.helper.activity, AppUtils.readFileBytes(file), AppUtils.getFileName(this.url), "setGif");
            // Dismiss only while the activity is alive and the dialog is still up.
            if (!helper.activity.isFinishing() && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (!helper.activity.isFinishing() && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // The snackbar is anchored to the view passed to the constructor.
            Snackbar.make(this.view, this.helper.activity.getString(R.string.snack_bar_failed), Snackbar.LENGTH_SHORT).show();
        }
        // True marks the resource as consumed, so Glide notifies no target.
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, com.bumptech.glide.request.target.Target<File> target, boolean isFirstResource) {
        if (!helper.activity.isFinishing() && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        Snackbar.make(this.view, this.helper.activity.getString(R.string.snack_bar_failed), Snackbar.LENGTH_SHORT).show();
        // False leaves Glide's own failure handling in place after the snackbar.
        return false;
    }
}
