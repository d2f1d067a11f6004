/*
 * Shows the settings activity's privacy dialog. It builds the dialog on the first click through
 * showPrivacyPolicy and reuses the same dialog on later clicks.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.materialwallpaper.activities.ActivitySettings;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final ActivitySettings activity;
    public ShowDialogClickListener(ActivitySettings activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        ActivitySettings receiver = this.activity;
        Dialog privacyDialog = receiver.privacyDialog;
        if (privacyDialog == null) {
            receiver.showPrivacyPolicy();
            // Read again because showPrivacyPolicy must assign the field; if the field is still
            // null, show() throws.
            privacyDialog = receiver.privacyDialog;
        }
        privacyDialog.show();
    }
}
