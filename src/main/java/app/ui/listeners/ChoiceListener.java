/*
 * Records the option clicked in a choice dialog on the host activity: mode 0 stores it in
 * ActivityNotificationDetail.selectedAction, any other mode in ActivitySettings.pendingValue.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.app.materialwallpaper.activities.ActivityNotificationDetail;
import com.app.materialwallpaper.activities.ActivitySettings;

public final class ChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;
    public final String[] items;

    /**
     * activity must be of the type the mode expects or onClick throws ClassCastException, and
     * items must be the array the dialog lists so that positions line up.
     */
    public ChoiceListener(AppCompatActivity activity, String[] items, int kind) {
        this.mode = kind;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                ActivityNotificationDetail notificationDetail = (ActivityNotificationDetail) this.activity;
                String[] detailItems = this.items;
                // i indexes items directly, so only positions 0 to items.length - 1 are valid; a
                // negative button constant would throw ArrayIndexOutOfBoundsException.
                notificationDetail.selectedAction = detailItems[i];
                return;
            default:
                ActivitySettings settings = (ActivitySettings) this.activity;
                String[] settingsItems = this.items;
                settings.pendingValue = settingsItems[i];
                return;
        }
    }
}
