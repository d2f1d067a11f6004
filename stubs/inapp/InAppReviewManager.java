// Stand-in for the app's in-app update helper (not rebuilt): the update check ends at once with failure.
package inapp;

import android.app.Activity;

public final class InAppReviewManager {
    public final UpdateManager appUpdateManager = new UpdateManager();

    public InAppReviewManager(Activity activity) {
    }

    // Play in-app update is not rebuilt: b() (the update-info request) fails.
    public static final class UpdateManager {
        public com.google.android.gms.tasks.Task b() {
            // Play's update manager returns the app's update info instead.
            return com.google.android.gms.tasks.Tasks.forException(new Exception("In-app update service is not available."));
        }
    }
}
