package com.app.materialwallpaper.activities;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import e3.h_2;

import o2.r_2;

/**
 * Hides the spinner of a URL-sourced page when the load ends. Both outcomes hide it, and the
 * success callback always returns false.
 */
public final class UrlWallpaperLoadListener implements h_2<Drawable> {

    public final ProgressBar progressBar;

    public UrlWallpaperLoadListener(ProgressBar progressBar) {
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
