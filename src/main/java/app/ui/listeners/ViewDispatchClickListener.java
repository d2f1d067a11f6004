package app.ui.listeners;

import android.view.View;

import com.app.materialwallpaper.activities.ActivityWallpaperDetail;

import app.ui.fragments.WallpaperListFragment;

/**
 * Click listener whose behavior depends on an int discriminator.
 *
 *  <ul>
 *    <li>kind 0 — WallpaperDetail: after the storage permission check,
 *        hands the image URL matching the wallpaper's type to the helper.</li>
 *    <li>any other kind — WallpaperList: loads the failed page again.</li>
 *  </ul>
 */
public final class ViewDispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewDispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // target must be the type that matches kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                ActivityWallpaperDetail activity = (ActivityWallpaperDetail) target;
                if (activity.checkStoragePermission()) {
                    if (activity.currentWallpaper.type.equals("upload")) {
                        // Same type-to-URL mapping as DownloadClickListener. Types other than
                        // "upload" and "url" do nothing.
                        activity.wallpaperDownloader.prepareShare(activity.progressDialog, activity.uploadImageUrl);
                    } else if (activity.currentWallpaper.type.equals("url")) {
                        activity.wallpaperDownloader.prepareShare(activity.progressDialog, activity.imageUrl);
                    }
                }
                break;
            }
            default: {
                WallpaperListFragment fragment = (WallpaperListFragment) target;
                // Retries the page recorded as failed, not the next page.
                fragment.loadPage(fragment.failedPage);
                break;
            }
        }
    }
}
