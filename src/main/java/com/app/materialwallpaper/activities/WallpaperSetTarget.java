/*
 * A Glide target that receives a loaded wallpaper image and carries out the option stored in the
 * activity's selectedOption. It can apply the bitmap to the home screen, lock screen or both
 * through WallpaperHelper, open ActivityCropWallpaper, or schedule a TaskRunnable. It also
 * dismisses the activity's progress dialog on crop, on the scheduled path, on clear and on
 * failure. Every dismiss or message update is skipped once the activity is finishing.
 */
package com.app.materialwallpaper.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.models.Wallpaper;
import com.google.android.material.snackbar.Snackbar;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.wallpaper.TaskRunnable;

public final class WallpaperSetTarget extends CustomTarget<Drawable> {
    public final ActivityWallpaperDetail activity;
    /**
     * Its type and paths decide the crop and scheduled URLs; it is the wallpaper given at
     * construction, independent of which page is showing later.
     */
    public final Wallpaper wallpaper;


    public WallpaperSetTarget(ActivityWallpaperDetail activity, Wallpaper wallpaper) {
        super();
        this.activity = activity;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The cast requires Glide to deliver a BitmapDrawable.
        BitmapDrawable drawable = (BitmapDrawable) resource;
        Bitmap bitmap = drawable.getBitmap();

        // selectedOption is matched against the string resources, so it must hold the exact text
        // of one of these labels; a value matching none leaves everything as it is, including the
        // progress dialog.
        if (activity.selectedOption.equals(String.valueOf(activity.getResources().getString(R.string.set_home_screen)))) {
            // The mode string passed to applyBitmap ("home_screen", "lock_screen" or "both")
            // selects the target, and the progress message changes only while the dialog is still
            // up.
            activity.wallpaperDownloader.applyBitmap(activity.coordinatorLayout, activity.progressDialog, activity.interstitialAdManager, bitmap, "home_screen");
            if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.setMessage(activity.getString(R.string.msg_apply_wallpaper));
            }
        } else if (activity.selectedOption.equals(String.valueOf(activity.getResources().getString(R.string.set_lock_screen)))) {
            activity.wallpaperDownloader.applyBitmap(activity.coordinatorLayout, activity.progressDialog, activity.interstitialAdManager, bitmap, "lock_screen");
            if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.setMessage(activity.getString(R.string.msg_apply_wallpaper));
            }
        } else if (activity.selectedOption.equals(String.valueOf(activity.getResources().getString(R.string.set_both)))) {
            activity.wallpaperDownloader.applyBitmap(activity.coordinatorLayout, activity.progressDialog, activity.interstitialAdManager, bitmap, "both");
            if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.setMessage(activity.getString(R.string.msg_apply_wallpaper));
            }
        } else if (activity.selectedOption.equals(String.valueOf(activity.getResources().getString(R.string.set_crop)))) {
            // Crop does not use the loaded bitmap. It sends ActivityCropWallpaper the source URL
            // as the "image_url" extra, building the upload URL the same way showWallpaper does;
            // other types start nothing but still dismiss the dialog.
            Intent crpIntent;
            String base_image_url;
            if (wallpaper.type.equals("upload")) {
                crpIntent = new Intent(activity.getApplicationContext(), ActivityCropWallpaper.class);
                base_image_url = activity.themeManager.getBaseUrl() + "/upload/" + wallpaper.image_upload;
                crpIntent.putExtra("image_url", base_image_url);
                activity.startActivity(crpIntent);
            } else if (wallpaper.type.equals("url")) {
                crpIntent = new Intent(activity.getApplicationContext(), ActivityCropWallpaper.class);
                base_image_url = wallpaper.image_url;
                crpIntent.putExtra("image_url", base_image_url);
                activity.startActivity(crpIntent);
            }
            if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
        } else if (activity.selectedOption.equals(String.valueOf(activity.getResources().getString(R.string.set_with)))) {
            if (wallpaper.type.equals("upload")) {
                // The TaskRunnable runs 2500 ms later on the looper of the thread that made the
                // Handler, which is the main thread because Glide calls targets there.
                new Handler().postDelayed(new TaskRunnable(0, activity.wallpaperDownloader, activity.themeManager.getBaseUrl() + "/upload/" + wallpaper.image_upload), 2500L);
            } else if (wallpaper.type.equals("url")) {
                new Handler().postDelayed(new TaskRunnable(0, activity.wallpaperDownloader, wallpaper.image_url), 2500L);
            }
            if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Clearing the load, for example when the request is cancelled, also dismisses the dialog.
        if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onLoadFailed(Drawable error) {
        // A failure shows a short snackbar on the activity's coordinator layout and then dismisses
        // the dialog.
        if (!activity.isFinishing()) {
            Snackbar.make(activity.coordinatorLayout, activity.getString(R.string.snack_bar_failed), Snackbar.LENGTH_SHORT).show();
        }
        if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
    }
}
