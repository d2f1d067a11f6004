/*
 * Dismisses dialogs in two ways: as a dialog-button listener it closes whichever dialog raised the
 * click, and as a view listener it closes the settings activity's privacy dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.app.materialwallpaper.activities.ActivitySettings;

public final class DismissDialogClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final ActivitySettings activity;

    public DismissDialogClickListener(ActivitySettings activity) {
        this.activity = activity;
    }

    /**
     * The no-argument form suits only the dialog-button callback, which never reads the activity
     * field.
     */
    public DismissDialogClickListener() {
        this.activity = null;
    }

    @Override
    public final void onClick(View v) {
        this.activity.privacyDialog.dismiss();
    }

    /**
     * Closes the dialog whichever button was pressed; which is ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
