package app.wallpaper;

import app.load.LoadError;
import app.request.ResourceListener;

import java.io.File;
import java.io.IOException;

/**
 * Used by TaskRunnable type 0 without a dialog. A failed save is only logged, and a failed load
 * does nothing visible.
 */
public final class SetWithCallback implements ResourceListener<File> {
    public final WallpaperHelper helper;
    public final String style;

    public SetWithCallback(WallpaperHelper helper, String str) {
        this.helper = helper;
        this.style = str;
    }

    @Override
    public final boolean onResourceReady(Object obj) {
        File file = (File) obj;
        try {
            AppUtils.saveImageToGallery(this.helper.activity, AppUtils.readFileBytes(file), AppUtils.getFileName(this.style), "setWith");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
    }
}
