// Stand-in for the app's in-app update failure listener (not rebuilt): logs the failure.
package inapp;

import android.util.Log;

public final class UpdateFailureListener implements f6.e_2 {
    @Override
    public void c(Exception exception) {
        Log.d("InAppUpdate", "Update check failed: " + exception.getMessage());
    }
}
