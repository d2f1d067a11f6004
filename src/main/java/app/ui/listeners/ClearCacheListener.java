/*
 * On confirmation, deletes the internal and external cache directories on the calling thread, then
 * shows a progress dialog the user cannot cancel. Three seconds later a DelayedAction of kind 0
 * takes that dialog, updates the settings screen and dismisses it.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivitySettings;

import java.io.File;

import app.util.FileUtils;

public final class ClearCacheListener implements DialogInterface.OnClickListener {
    public final ActivitySettings settings;

    public ClearCacheListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActivitySettings activity = this.settings;
        Context context = activity;
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            // Emptying and removing sit in separate try blocks with errors swallowed, so a failure
            // while emptying still lets removal be tried and never stops the rest of the click.
            try {
                if (cacheDir.isDirectory()) {
                    FileUtils.deleteDir(cacheDir);
                }
            } catch (Exception e) {
            }
            try {
                // File.delete removes only an empty directory and reports failure by returning
                // false, which is ignored.
                cacheDir.delete();
            } catch (Exception e) {
            }
        }
        File externalCacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and then only the
        // internal cache is cleared.
        if (externalCacheDir != null) {
            try {
                if (externalCacheDir.isDirectory()) {
                    FileUtils.deleteDir(externalCacheDir);
                }
            } catch (Exception e) {
            }
            try {
                externalCacheDir.delete();
            } catch (Exception e) {
            }
        }
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(R.string.msg_clearing_cache);
        progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Posting to the main looper runs the follow-up on the UI thread, where the dialog and
        // views may be touched, 3000 ms after the dialog appears.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(activity, progressDialog, 0), 3000L);
    }
}
