/*
 * Drives the wallpaper screen's save, apply, GIF and share actions, holding the activity and an
 * AppPrefs built from it. Each prepare method shows a non-cancelable progress dialog and posts a
 * task 2500 ms later. That task's Glide listener or target either calls showSuccess or closes the
 * dialog itself. showSuccess posts ShowSuccessRunnable 2500 ms later on the main looper, and that
 * runnable closes the dialog. applyBitmap picks which screen to set from a style string.
 */
package app.wallpaper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.models.Wallpaper;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

import config.AppPrefs;

public final class WallpaperHelper {
    /**
     * Public because the listener, target and runnable classes read helper.activity and
     * helper.prefs directly.
     */
    public Activity activity;
    public AppPrefs prefs;

    public WallpaperHelper(Activity activity) {
        this.activity = activity;
        this.prefs = new AppPrefs(this.activity);
    }

    /**
     * The dialog passed in travels through DownloadRunnable and DownloadCallback to
     * ShowSuccessRunnable, which closes it when the save succeeds.
     */
    public final void saveImage(ProgressDialog dialog, Wallpaper wallpaper, AdController adController, String url) {
        dialog.setMessage(this.activity.getString(R.string.snack_bar_saving));
        // Not cancelable, so only the listeners, ShowSuccessRunnable or applyBitmap's failure
        // paths close it.
        dialog.setCancelable(false);
        dialog.show();
        // new Handler() binds to the calling thread's looper, so this must be called on a looper
        // thread. The download starts 2500 ms after the dialog appears.
        new Handler().postDelayed(new DownloadRunnable(dialog, wallpaper, adController, this, url), 2500);
    }

    public final void showSuccess(ProgressDialog dialog, AdController adController, String str) {
        // The main looper is used explicitly, so the panel is updated on the UI thread whichever
        // thread calls this; a save therefore takes about 5 s plus the load before the panel
        // shows.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowSuccessRunnable(this, str, adController, dialog), 2500);
    }

    public final void prepareGifWallpaper(ProgressDialog dialog, CoordinatorLayout coordinatorLayout, String url) {
        dialog.setMessage(this.activity.getString(R.string.msg_preparing_wallpaper));
        dialog.setCancelable(false);
        dialog.show();
        // Same dialog-then-delay pattern; the coordinator layout is passed on for snackbars.
        new Handler().postDelayed(new LoadImageTask(dialog, coordinatorLayout, this, url), 2500);
    }

    public final void prepareAndApply(ProgressDialog dialog, CoordinatorLayout coordinatorLayout, AdController adController, String url) {
        dialog.setMessage(this.activity.getString(R.string.msg_preparing_wallpaper));
        dialog.setCancelable(false);
        dialog.show();
        // Here the task also gets the ad controller, which is needed when the apply path reaches
        // showSuccess.
        new Handler().postDelayed(new LoadImageIntoViewTask(this, url, dialog, adController, coordinatorLayout), 2500);
    }

    /**
     * Sets the wallpaper for "lock_screen", "home_screen" or "both". Any other style, or a null
     * WallpaperManager, returns without touching the dialog.
     */
    @TargetApi(24)
    public final void applyBitmap(CoordinatorLayout coordinatorLayout, ProgressDialog dialog, AdController adController, Bitmap bitmap, String style) {
        // This is the hashCode-then-equals form of a string switch: each case re-checks with
        // equals, so a different string with the same hash returns without effect.
        switch (style.hashCode()) {
            case -381820416:
                if (style.equals("lock_screen")) {
                    try {
                        WallpaperManager instance = WallpaperManager.getInstance(this.activity);
                        if (instance != null) {
                            // Only the lock screen is set here, through LockWallpaperSetter.
                            LockWallpaperSetter.setLockWallpaper(instance, bitmap);
                            // On success the dialog is left for ShowSuccessRunnable to close.
                            showSuccess(dialog, adController, this.activity.getString(R.string.msg_success_applied));
                        }
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On failure a snackbar appears on the coordinator layout and the dialog
                        // is closed here, since no success panel will follow.
                        Snackbar snackbar = Snackbar.make(coordinatorLayout, this.activity.getString(R.string.snack_bar_failed), Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        if (!this.activity.isFinishing() && dialog.isShowing()) {
                            dialog.dismiss();
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            case -250585140:
                if (style.equals("home_screen")) {
                    try {
                        WallpaperManager instance2 = WallpaperManager.getInstance(this.activity);
                        if (instance2 != null) {
                            // Only the home screen is set here, through HomeWallpaperSetter.
                            HomeWallpaperSetter.setHomeWallpaper(instance2, bitmap);
                            showSuccess(dialog, adController, this.activity.getString(R.string.msg_success_applied));
                        }
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        Snackbar snackbar = Snackbar.make(coordinatorLayout, this.activity.getString(R.string.snack_bar_failed), Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        if (!this.activity.isFinishing() && dialog.isShowing()) {
                            dialog.dismiss();
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 3029889:
                if (style.equals("both")) {
                    try {
                        WallpaperManager instance3 = WallpaperManager.getInstance(this.activity);
                        if (instance3 != null) {
                            // setBitmap with no target flags applies the bitmap as the system
                            // wallpaper, which covers "both".
                            instance3.setBitmap(bitmap);
                            showSuccess(dialog, adController, this.activity.getString(R.string.msg_success_applied));
                        }
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        Snackbar snackbar = Snackbar.make(coordinatorLayout, this.activity.getString(R.string.snack_bar_failed), Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        if (!this.activity.isFinishing() && dialog.isShowing()) {
                            dialog.dismiss();
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Share follows the same pattern: a non-cancelable dialog, then a PreloadImageTask 2500 ms
     * later.
     */
    public final void prepareShare(ProgressDialog dialog, String url) {
        dialog.setMessage(this.activity.getString(R.string.msg_preparing_wallpaper));
        dialog.setCancelable(false);
        dialog.show();
        new Handler().postDelayed(new PreloadImageTask(dialog, this, url), 2500);
    }
}
