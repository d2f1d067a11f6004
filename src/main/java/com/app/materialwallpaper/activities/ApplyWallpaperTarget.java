/*
 * Glide target that acts on a loaded image according to the option chosen in
 * ActivityNotificationDetail's dialog. onResourceReady matches detail.selectedAction against the
 * set_home_screen, set_lock_screen, set_both, set_crop and set_with string resources. The first
 * three call WallpaperHelper.applyBitmap with "home_screen", "lock_screen" or "both". Crop opens
 * ActivityCropWallpaper with an image URL, and set_with posts a TaskRunnable after 2.5 s.
 * onLoadFailed and onLoadCleared both dismiss the activity's progress dialog.
 */
package com.app.materialwallpaper.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.models.Wallpaper;
import com.google.android.material.snackbar.Snackbar;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.wallpaper.AdController;
import app.wallpaper.TaskRunnable;
import app.wallpaper.WallpaperHelper;

import android.app.ProgressDialog;

public final class ApplyWallpaperTarget extends CustomTarget<Drawable> {

    public final Wallpaper wallpaper;
    public final ActivityNotificationDetail detail;

    public ApplyWallpaperTarget(ActivityNotificationDetail detail, Wallpaper wallpaper) {
        this.detail = detail;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onResourceReady(Drawable d, Transition<? super Drawable> transition) {
        // The cast requires Glide to deliver a BitmapDrawable; any other Drawable type throws
        // ClassCastException here, before any branch runs.
        Bitmap bitmap = ((BitmapDrawable) ((Drawable) d)).getBitmap();
        WallpaperHelper setter;
        CoordinatorLayout coordinatorLayout;
        ProgressDialog dialog;
        AdController adController;
        String action;

        // Each label is compared with the string resource in the current locale, so selectedAction
        // must come from the same resources.
        if (detail.selectedAction.equals(detail.getResources().getString(R.string.set_home_screen))) {
            setter = detail.wallpaperSetter;
            coordinatorLayout = detail.layout;
            dialog = detail.progressDialog;
            adController = detail.adManager;
            action = "home_screen";
        } else if (detail.selectedAction.equals(detail.getResources().getString(R.string.set_lock_screen))) {
            setter = detail.wallpaperSetter;
            coordinatorLayout = detail.layout;
            dialog = detail.progressDialog;
            adController = detail.adManager;
            action = "lock_screen";
        } else if (detail.selectedAction.equals(detail.getResources().getString(R.string.set_both))) {
            setter = detail.wallpaperSetter;
            coordinatorLayout = detail.layout;
            dialog = detail.progressDialog;
            adController = detail.adManager;
            action = "both";
        } else if (detail.selectedAction.equals(detail.getResources().getString(R.string.set_crop))) {
            Intent intent;
            String imageData;

            // For an "upload" wallpaper the URL is base URL + "/upload/" + image_upload, so base B
            // and file a.jpg give B/upload/a.jpg. A "url" wallpaper uses image_url as it is. Any
            // other type starts no activity, but the dialog is still dismissed.
            if (wallpaper.type.equals("upload")) {
                intent = new Intent(detail.getApplicationContext(), ActivityCropWallpaper.class);
                imageData = detail.prefs.getBaseUrl() + "/upload/" + wallpaper.image_upload;
                intent.putExtra("image_url", imageData);
                detail.startActivity(intent);
            } else if (wallpaper.type.equals("url")) {
                intent = new Intent(detail.getApplicationContext(), ActivityCropWallpaper.class);
                imageData = wallpaper.image_url;
                intent.putExtra("image_url", imageData);
                detail.startActivity(intent);
            }
            detail.progressDialog.dismiss();
            return;
        } else if (detail.selectedAction.equals(detail.getResources().getString(R.string.set_with))) {
            String url;
            if (wallpaper.type.equals("upload")) {
                setter = detail.wallpaperSetter;
                url = detail.prefs.getBaseUrl() + "/upload/" + wallpaper.image_upload;
                // Handler() with no argument binds to the calling thread's looper. The task runs
                // 2500 ms later, while the dialog is dismissed at once.
                new Handler().postDelayed(new TaskRunnable(0, setter, url), 2500L);
                detail.progressDialog.dismiss();
            } else if (wallpaper.type.equals("url")) {
                setter = detail.wallpaperSetter;
                url = wallpaper.image_url;
                new Handler().postDelayed(new TaskRunnable(0, setter, url), 2500L);
                detail.progressDialog.dismiss();
            } else {
                detail.progressDialog.dismiss();
            }
            return;
        } else {
            // A label that matches none of the five options returns without acting.
            return;
        }

        // Only the three apply branches reach this point; applyBitmap gets the activity's own
        // dialog, and the message is set after the call.
        setter.applyBitmap(coordinatorLayout, dialog, adController, bitmap, action);
        detail.progressDialog.setMessage(detail.getString(R.string.msg_apply_wallpaper));
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // Shows a short failure snackbar on the activity's layout, then closes the progress
        // dialog.
        Snackbar.make(detail.layout, detail.getString(R.string.snack_bar_failed), Snackbar.LENGTH_SHORT).show();
        detail.progressDialog.dismiss();
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        detail.progressDialog.dismiss();
    }
}
