package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.materialwallpaper.activities.ActivityNotificationDetail;
import com.app.materialwallpaper.activities.ActivitySettings;

/**
 * Click listener whose behavior depends on an int discriminator.
 *
 *  <ul>
 *    <li>kind 0 — NotificationDetail: toggles fullscreen mode
 *        for the notification detail screen.</li>
 *    <li>any other kind — Settings row: opens the system
 *        notifications-for-this-app screen. The {@code android.provider.
 *        extra.APP_PACKAGE} extra is used on API 26+ and the
 *        {@code app_package} + {@code app_uid} extras on
 *        older runtimes.</li>
 *  </ul>
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public SettingsClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be the activity type that matches kind, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                ActivityNotificationDetail detail = (ActivityNotificationDetail) target;
                // Each click flips isFullscreen, so the next click takes the other branch.
                if (detail.isFullscreen) {
                    detail.setFullscreen(true);
                    detail.isFullscreen = false;
                } else {
                    detail.setFullscreen(false);
                    detail.isFullscreen = true;
                }
                return;
            }
            default: {
                ActivitySettings settings = (ActivitySettings) target;
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // API 26 and later read only the APP_PACKAGE extra. Older runtimes need the
                // package and uid as separate extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, settings.getPackageName());
                } else {
                    intent.putExtra("app_package", settings.getPackageName());
                    // The uid comes from this app's ApplicationInfo.
                    intent.putExtra("app_uid", settings.getApplicationInfo().uid);
                }
                settings.startActivity(intent);
                return;
            }
        }
    }
}
