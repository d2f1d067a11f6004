package app.ui.listeners;

import android.view.View;

import com.app.materialwallpaper.activities.ActivitySettings;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final ActivitySettings activity;

    public DismissDialogClickListener(ActivitySettings activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.privacyDialog.dismiss();
    }
}
