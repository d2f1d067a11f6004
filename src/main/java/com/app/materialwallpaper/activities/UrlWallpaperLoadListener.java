/*
 * A Glide request listener for url-type detail pages that hides the page's progress bar once the
 * image load ends, whether it succeeded or failed.
 */
package com.app.materialwallpaper.activities;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;


public final class UrlWallpaperLoadListener implements RequestListener<Drawable> {

    /**
     * Spinner of the single page this request belongs to.
     */
    public final ProgressBar progressBar;

    public UrlWallpaperLoadListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide go on to deliver the image, or its error handling, to the
        // target as usual.
        progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }
}
