package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import engine.LoadFailedException;
import request.LoadListener;

/**
 * Hides the progress bar when the image load ends, whether it succeeds or fails.
 */
public final class WallpaperLoadListener implements LoadListener<Drawable> {

    public final ProgressBar progressBar;

    public WallpaperLoadListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public boolean onResourceReady(Object resource) {
        progressBar.setVisibility(View.GONE);
        // Returning false leaves delivering the image to the normal target handling, so the view
        // still gets it.
        return false;
    }

    @Override
    public void onLoadFailed(LoadFailedException loadError) {
        progressBar.setVisibility(View.GONE);
    }
}
