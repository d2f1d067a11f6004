/*
 * Glide target that receives a decoded drawable, sets it as the device wallpaper and then calls
 * showSuccess with the same dialog and ad controller. On an IOException it shows a failure
 * snackbar on the given view and closes the dialog. On a load failure it shows an error snackbar
 * and closes the dialog.
 */
package app.wallpaper;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

public final class WallpaperTarget extends CustomTarget<Drawable> {
    public final WallpaperHelper helper;
    public final ProgressDialog dialog;
    public final AdController callback;
    public final View view;

    public WallpaperTarget(WallpaperHelper helper, ProgressDialog progressDialog, AdController paperCallback, View view) {
        this.helper = helper;
        this.dialog = progressDialog;
        this.callback = paperCallback;
        this.view = view;
    }

    @Override
    public void onResourceReady(Drawable obj, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) obj;
        // The drawable is cast to BitmapDrawable so its bitmap can go to WallpaperManager; this
        // cast sits outside the try.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // An IOException shows a snackbar and closes the dialog; any other exception is dropped
        // without either.
        try {
            WallpaperManager instance = WallpaperManager.getInstance(this.helper.activity);
            instance.setBitmap(bitmap);
            // The dialog text changes while it stays open until ShowSuccessRunnable closes it
            // after showSuccess's delay.
            this.dialog.setMessage(this.helper.activity.getString(R.string.msg_apply_wallpaper));
            WallpaperHelper helper = this.helper;
            helper.showSuccess(this.dialog, this.callback, helper.activity.getString(R.string.msg_success_applied));
        } catch (IOException e) {
            e.printStackTrace();
            Snackbar.make(this.view, this.helper.activity.getString(R.string.snack_bar_failed), Snackbar.LENGTH_SHORT).show();
            if (!this.helper.activity.isFinishing() && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        // Load failure uses the snack_bar_error text rather than snack_bar_failed.
        Snackbar.make(this.view, helper.activity.getString(R.string.snack_bar_error), Snackbar.LENGTH_SHORT).show();
        if (!helper.activity.isFinishing() && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * Nothing to release: the drawable is never stored in this target.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
