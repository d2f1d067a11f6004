/*
 * Glide listener for the share flow: it saves the downloaded file to the gallery under the "share"
 * tag. It closes the progress dialog whether the save works, the save throws or the load fails. No
 * branch shows a snackbar or a success panel.
 */
package app.wallpaper;

import android.app.ProgressDialog;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.io.IOException;

public final class ShareCallback implements RequestListener<File> {
    public final WallpaperHelper helper;
    public final ProgressDialog dialog;
    public final String url;

    public ShareCallback(ProgressDialog dialog, WallpaperHelper helper, String url) {
        this.helper = helper;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public final boolean onResourceReady(File obj, Object model, com.bumptech.glide.request.target.Target<File> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        File file = (File) obj;
        try {
            // The name comes from the raw url kept in this object.
            AppUtils.saveImageToGallery(this.helper.activity, AppUtils.readFileBytes(file), AppUtils.getFileName(this.url), "share");
            // The guard keeps dismiss from running on a finishing activity or an already-closed
            // dialog.
            if (!helper.activity.isFinishing() && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (!helper.activity.isFinishing() && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
        // True tells Glide the file is handled here.
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, com.bumptech.glide.request.target.Target<File> target, boolean isFirstResource) {
        if (!helper.activity.isFinishing() && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // False hands the failure back to Glide after the dialog is closed.
        return false;
    }
}
