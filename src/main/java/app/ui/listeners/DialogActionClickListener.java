/*
 * Routes a click by kind. kind 0 opens the settings screen's cache-clear dialog; any other value
 * closes the main screen's exit dialog, finishes the activity and releases its ads.
 */
package app.ui.listeners;

import android.view.View;

import com.app.materialwallpaper.activities.ActivitySettings;
import com.app.materialwallpaper.activities.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogActionClickListener implements View.OnClickListener {

    // Selects which activity type the click works on.
    public final int kind;
    public final AppCompatActivity target;

    public DialogActionClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivitySettings activity = (ActivitySettings) target;
                activity.showClearCacheDialog();
                break;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                // The dialog is dismissed before finish is requested so that it does not outlive
                // the activity. Ads are released last.
                activity.dialogExit.dismiss();
                activity.finish();
                activity.releaseAds();
                break;
            }
        }
    }
}
