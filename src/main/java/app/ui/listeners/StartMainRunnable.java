/*
 * Opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP from the settings activity; if MainActivity is
 * already in the task, the activities above it, such as this settings screen, are closed.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;

import com.app.materialwallpaper.activities.ActivitySettings;
import com.app.materialwallpaper.activities.MainActivity;

public final class StartMainRunnable implements Runnable {
    public final ActivitySettings activity;

    public StartMainRunnable(ActivitySettings activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        Context context = this.activity;

        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
