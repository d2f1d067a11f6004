// Stand-in for the app's in-app review listener (not rebuilt): the review request always fails here, so nothing is launched.
package review;

import android.app.Activity;
import android.util.Log;

public final class ReviewFlowListener implements com.google.android.gms.tasks.OnCompleteListener {
    public ReviewFlowListener(n7.f_2 manager, Activity activity) {
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        Log.d("InAppReview", "Review flow not started: " + task.getException());
    }
}
