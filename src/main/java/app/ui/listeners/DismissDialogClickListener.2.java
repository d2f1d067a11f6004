package app.ui.listeners;

import android.content.DialogInterface;

/**
 * Closes the dialog whichever button was pressed; which is ignored.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
