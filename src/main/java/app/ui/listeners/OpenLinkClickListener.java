/*
 * Opens the activity's redirect URL in whatever app handles a VIEW intent, then finishes the
 * redirect screen so Back does not return to it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.materialwallpaper.activities.ActivityRedirect;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final ActivityRedirect activity;
    public OpenLinkClickListener(ActivityRedirect activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        ActivityRedirect activity = this.activity;

        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(activity.redirectUrl));
        activity.startActivity(browserIntent);
        // finish() runs only after startActivity returns without throwing.
        activity.finish();
    }
}
