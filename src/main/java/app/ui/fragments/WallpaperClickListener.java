/*
 * Opens the detail screen for a tapped favorite wallpaper. The whole list and the tapped position
 * are handed over through WallpaperRepository's static fields rather than intent extras.
 */
package app.ui.fragments;

import android.content.Intent;

import app.adapters.WallpaperAdapter;
import app.wallpaper.WallpaperRepository;

import com.app.materialwallpaper.activities.ActivityWallpaperDetail;
import com.app.materialwallpaper.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperClickListener implements WallpaperAdapter.OnItemClickListener {
    public final FavoriteFragment fragment;
    public final List wallpapers;
    @Override
    public final void onItemClick(int id) {
        FavoriteFragment fragment = this.fragment;
        List wallpapers = this.wallpapers;
        int zeroValue = FavoriteFragment.ZERO_VALUE;
        fragment.getClass();
        WallpaperRepository.wallpapers.clear();
        WallpaperRepository.wallpapers.addAll(wallpapers);
        WallpaperRepository.position = id;
        WallpaperRepository.wallpapers.clear();
        WallpaperRepository.wallpapers.addAll(wallpapers);
        // An id past the end, for example 3 in a list of three, still updates the shared list and
        // position but opens nothing.
        if (WallpaperRepository.wallpapers.size() > id) {
            // The selected image id comes from the entry at the tapped position.
            WallpaperRepository.selectedImageId = WallpaperRepository.wallpapers.get(id).image_id;
            fragment.startActivity(new Intent(fragment.activity, ActivityWallpaperDetail.class));
            ((MainActivity) fragment.activity).adController.showInterstitial();
            ((MainActivity) fragment.activity).releaseAds();
        }
    }

    public WallpaperClickListener(FavoriteFragment fragment, ArrayList wallpapers) {
        this.fragment = fragment;
        this.wallpapers = wallpapers;
    }
}
