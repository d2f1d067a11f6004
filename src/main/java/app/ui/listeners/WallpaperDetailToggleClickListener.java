package app.ui.listeners;

import android.view.View;

import com.app.materialwallpaper.activities.ActivityWallpaperDetail;

/**
 * Flips the detail screen between full-screen and normal view on each click of a pager page.
 */
public final class WallpaperDetailToggleClickListener implements View.OnClickListener {
    public final ActivityWallpaperDetail.WallpaperPagerAdapter owner;

    public WallpaperDetailToggleClickListener(ActivityWallpaperDetail.WallpaperPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // isVisible records that the controls are shown; the full-screen call and the flag are
        // always flipped together.
        if (owner.activity.isVisible) {
            owner.activity.setFullScreen(true);
            owner.activity.isVisible = false;
        } else {
            owner.activity.setFullScreen(false);
            owner.activity.isVisible = true;
        }
    }
}
