/*
 * When the dialog it is attached to closes, sets the notification detail activity's bottomSheet
 * field to null so the activity no longer refers to the dismissed dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.app.materialwallpaper.activities.ActivityNotificationDetail;

public final class DismissNotificationListener implements DialogInterface.OnDismissListener {
    public final ActivityNotificationDetail detail;

    public DismissNotificationListener(ActivityNotificationDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.detail.bottomSheet = null;
    }
}
