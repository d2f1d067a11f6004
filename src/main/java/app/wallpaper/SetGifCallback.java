package app.wallpaper;

import android.app.ProgressDialog;
import android.view.View;

import app.load.LoadError;
import app.request.ResourceListener;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;

/**
 * Saves the downloaded file to the gallery under the "setGif" tag. On success the dialog is only
 * dismissed, with no success view.
 */
public final class SetGifCallback implements ResourceListener<File> {
    public final WallpaperHelper helper;
    public final ProgressDialog dialog;
    public final View view;
    public final String style;

    public SetGifCallback(ProgressDialog dialog, View view, WallpaperHelper helper, String style) {
        this.helper = helper;
        this.dialog = dialog;
        this.view = view;
        this.style = style;
    }

    @Override
    public final boolean onResourceReady(Object obj) {
        File file = (File) obj;
        try {
            AppUtils.saveImageToGallery(this.helper.activity, AppUtils.readFileBytes(file), AppUtils.getFileName(this.style), "setGif");
            if (!helper.activity.isFinishing() && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the dialog is dismissed before the snackbar is shown.
            if (!helper.activity.isFinishing() && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            Snackbar.h(this.view, this.helper.activity.getString(R.string.snack_bar_failed)).i();
        }
        // Returns true on both the saved path and the IOException path.
        return true;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        if (!helper.activity.isFinishing() && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        Snackbar.h(this.view, this.helper.activity.getString(R.string.snack_bar_failed)).i();
    }
}
