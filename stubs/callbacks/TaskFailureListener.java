// Stand-in for the app's in-app update failure listener (not rebuilt): logs the failure.
package callbacks;

import android.util.Log;

public final class TaskFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    @Override
    public void onFailure(Exception exception) {
        Log.d("InAppUpdate", "Update check failed: " + exception.getMessage());
    }
}
