// Stand-in for the ad wrapper's legacy GDPR helper (not rebuilt): holds the activity.
package o9;

import android.app.Activity;

public final class GdprHelper {
    public final Activity activity;

    public GdprHelper(Activity activity) {
        this.activity = activity;
    }
}
