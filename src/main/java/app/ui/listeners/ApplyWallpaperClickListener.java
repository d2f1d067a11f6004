/*
 * When OK is pressed in the set-wallpaper dialog, shows the activity's progress dialog with a
 * preparing message and no cancel, then 2.5 s later runs DispatchRunnable kind 0, which applies
 * the bitmap for activity.selectedOption.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.os.Handler;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCropWallpaper;

public final class ApplyWallpaperClickListener implements DialogInterface.OnClickListener {
    public final ActivityCropWallpaper activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ActivityCropWallpaper activity = this.activity;
        activity.progressDialog.setMessage(activity.getString(R.string.msg_preparing_wallpaper));
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // new Handler() uses the calling thread's Looper, and dialog clicks arrive on the main
        // thread, so the runnable runs there.
        new Handler().postDelayed(new DispatchRunnable(activity, 0), 2500);
    }

    public ApplyWallpaperClickListener(ActivityCropWallpaper activity) {
        this.activity = activity;
    }
}
