/*
 * Finishes the splash activity when any button of the dialog it is attached to is pressed; which
 * button was pressed is not checked.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.app.materialwallpaper.activities.ActivitySplash;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final ActivitySplash activity;

    public ExitDialogListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
