// Stand-in for the app's in-app update helper (not rebuilt): the update check ends at once with failure.
package inapp;

import android.app.Activity;

public final class InAppReviewManager {
    public final UpdateManager appUpdateManager = new UpdateManager();

    public InAppReviewManager(Activity activity) {
    }

    // Play in-app update is not rebuilt: b() (the update-info request) fails.
    public static final class UpdateManager {
        public f6.y b() {
            return f6.l_2.d(new Exception("In-app update service is not available."));
        }
    }
}
