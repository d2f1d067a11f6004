package com.app.materialwallpaper.activities;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import e3.h_2;

import o2.r_2;

/**
 * Hides the spinner of an upload-sourced page once loading ends. Both success and failure hide it,
 * and the success callback always returns false.
 */
public final class UploadWallpaperLoadListener implements h_2<Drawable> {

    public final ProgressBar progressBar;

    public UploadWallpaperLoadListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final boolean b_4(Object resource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final void i(r_2 e) {
        progressBar.setVisibility(View.GONE);
    }
}
