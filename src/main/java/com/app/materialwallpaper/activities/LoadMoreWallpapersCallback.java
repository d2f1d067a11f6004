/*
 * Retrofit callback bound to one detail screen and one page number. Both outcomes clear
 * detail.isLoading, and only a usable body changes the lists.
 */
package com.app.materialwallpaper.activities;

import com.app.materialwallpaper.callbacks.CallbackWallpaper;
import com.app.materialwallpaper.models.Wallpaper;

import app.wallpaper.WallpaperRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The detail pager's "load more at the end": a good answer appends its wallpapers (those with an
 * image_upload, as onCreate keeps them) to the repository and to the pager, and makes page the
 * current page. Either way the detail may ask again.
 */
public final class LoadMoreWallpapersCallback implements Callback<CallbackWallpaper> {

    public final ActivityWallpaperDetail detail;
    public final int page;

    public LoadMoreWallpapersCallback(ActivityWallpaperDetail detail, int page) {
        this.detail = detail;
        this.page = page;
    }

    @Override
    public void onResponse(Call<CallbackWallpaper> call, Response<CallbackWallpaper> response) {
        CallbackWallpaper resp = response.body();
        // Needs a body with status "ok" and a posts list, and a detail screen that is not
        // finishing. Otherwise the answer is dropped.
        if (resp != null && "ok".equals(resp.status) && resp.posts != null && !detail.isFinishing()) {
            // The repository takes every post, while the pager list takes only those with an
            // image_upload, so the two lists can differ in length.
            WallpaperRepository.wallpapers.addAll(resp.posts);
            for (Wallpaper wallpaper : resp.posts) {
                if (wallpaper != null && wallpaper.image_upload != null) {
                    detail.wallpapers.add(wallpaper);
                }
            }
            // The page number advances only on success.
            WallpaperRepository.page = page;
            detail.pagerAdapter.notifyDataSetChanged();
        }
        // Cleared on every response, good or not, so that the next load can start.
        detail.isLoading = false;
    }

    @Override
    public void onFailure(Call<CallbackWallpaper> call, Throwable t) {
        detail.isLoading = false;
    }
}
