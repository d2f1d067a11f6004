// Stand-in for the app's in-app update failure listener (not rebuilt): logs the failure.
package callbacks;

import android.util.Log;

public final class TaskFailureListener implements f6.e_2 {
    @Override
    public void c(Exception exception) {
        Log.d("InAppUpdate", "Update check failed: " + exception.getMessage());
    }
}
