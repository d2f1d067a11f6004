/*
 * Runnable that WallpaperHelper.showSuccess posts. It turns on the activity's success panel,
 * colours it for the current theme, sets the message, starts a SuccessTimer, wires the Done button
 * and finally closes the progress dialog. The views are looked up in the activity on each run, so
 * its layout must hold lyt_success, msg_success, lyt_please_wait and btn_done.
 */
package app.wallpaper;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Werwolf.wallpaper.Walls.and.Papers.R;

public final class ShowSuccessRunnable implements Runnable {
    public final WallpaperHelper helper;
    public final String message;
    public final AdController callback;
    public final ProgressDialog dialog;

    public ShowSuccessRunnable(WallpaperHelper helper, String str, AdController paperCallback, ProgressDialog progressDialog) {
        this.helper = helper;
        this.message = str;

        this.callback = paperCallback;
        this.dialog = progressDialog;
    }

    @Override
    public void run() {
        final View v = helper.activity.findViewById(R.id.lyt_success);
        final TextView textView = (TextView) helper.activity.findViewById(R.id.msg_success);
        final LinearLayout lyt_progress = (LinearLayout) helper.activity.findViewById(R.id.lyt_please_wait);
        Button btnDone = helper.activity.findViewById(R.id.btn_done);

        // The background follows the dark-theme preference from AppPrefs.
        v.setBackgroundColor(helper.prefs.isDarkTheme() ?
            helper.activity.getResources().getColor(R.color.colorBackgroundDark) :
            helper.activity.getResources().getColor(R.color.colorBackgroundLight));
        // A do-nothing listener makes the panel clickable, so taps land on it and not on views
        // underneath.
        v.setOnClickListener(new NoOpClickListener());
        textView.setText(this.message);
        // SuccessTimer and the Done button slide the panel down and hide it, and the timer also
        // hides the progress row, so both are brought back for every success.
        v.setTranslationY(0);
        v.setVisibility(View.VISIBLE);
        lyt_progress.setVisibility(View.VISIBLE);

        // A new timer starts on every run; nothing here cancels one started earlier.
        new SuccessTimer(helper, this.callback, lyt_progress, this.message, v).start();
        // Done slides the panel down by its own height over 200 ms, then HideAnimatorListener sets
        // it GONE.
        btnDone.setOnClickListener(new HideViewClickListener(helper, v));
        // Any exception from closing the dialog is dropped, since the panel is already up by this
        // point.
        try {
            if (!helper.activity.isFinishing() && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
