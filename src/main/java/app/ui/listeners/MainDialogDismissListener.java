/*
 * Dismisses the main screen's exit dialog when clicked and does nothing more, so the activity
 * keeps running.
 */
package app.ui.listeners;

import android.view.View;

import com.app.materialwallpaper.activities.MainActivity;

public final class MainDialogDismissListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialogExit.dismiss();
    }
}
