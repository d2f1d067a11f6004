/*
 * Listener for the "set with" flow that TaskRunnable type 0 starts: it writes the downloaded file
 * into the gallery under the "setWith" tag and has no dialog, snackbar or other feedback of its
 * own.
 */
package app.wallpaper;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.io.IOException;

public final class SetWithCallback implements RequestListener<File> {
    public final WallpaperHelper helper;
    public final String url;

    public SetWithCallback(WallpaperHelper helper, String url) {
        this.helper = helper;
        this.url = url;
    }

    @Override
    public final boolean onResourceReady(File obj, Object model, com.bumptech.glide.request.target.Target<File> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        File file = (File) obj;
        try {
            AppUtils.saveImageToGallery(this.helper.activity, AppUtils.readFileBytes(file), AppUtils.getFileName(this.url), "setWith");
        } catch (IOException e) {
            // A failed save is only logged, and the user gets no message.
            e.printStackTrace();
        }
        // Consumes the resource so no target receives it.
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, com.bumptech.glide.request.target.Target<File> target, boolean isFirstResource) {
        // No handling on failure; false lets Glide continue as usual.
        return false;
    }
}
