package app.wallpaper;

import android.app.ProgressDialog;

import app.api.ApiClient;
import app.load.LoadError;
import app.request.ResourceListener;
import app.tabs.DownloadRequestCallback;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.models.Wallpaper;

import java.io.File;
import java.io.IOException;

public final class DownloadCallback implements ResourceListener<File> {
    public final WallpaperHelper helper;
    public final ProgressDialog dialog;
    public final String style;
    public final Wallpaper wallpaper;
    public final AdController callback;

    public DownloadCallback(ProgressDialog dialog, Wallpaper wallpaper, AdController callback, WallpaperHelper helper, String style) {
        this.helper = helper;
        this.dialog = dialog;
        this.style = style;
        this.wallpaper = wallpaper;
        this.callback = callback;
    }

    @Override
    public final boolean onResourceReady(Object obj) {
        File file = (File) obj;
        try {
            // Order matters: the download count is reported and success shown only after the save
            // returns. An IOException skips both.
            AppUtils.saveImageToGallery(this.helper.activity, AppUtils.readFileBytes(file), AppUtils.getFileName(this.style), "download");
            // The request is not awaited, so the success view is scheduled whatever its outcome.
            ApiClient.create(helper.themeHelper.getBaseUrl()).updateDownload(wallpaper.image_id).enqueue(new DownloadRequestCallback());
            // The dialog stays shown here and is dismissed by ShowSuccessRunnable.
            helper.showSuccess(this.dialog, this.callback, this.helper.activity.getString(R.string.msg_success_saved));
        } catch (IOException e) {
            e.printStackTrace();
            if (!helper.activity.isFinishing() && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
        return true;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        if (!this.helper.activity.isFinishing() && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
