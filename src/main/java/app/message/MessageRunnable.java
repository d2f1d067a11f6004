/*
 * Holds an activity and a message, and shows the message as a short Toast when run.
 */
package app.message;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a short message over the given activity. SuccessTimer posts it on the main looper when the
 * success panel closes.
 */
public final class MessageRunnable implements Runnable {
    public final Activity activity;
    public final String message;

    public MessageRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Nothing is shown once the activity is closing.
        if (!activity.isFinishing()) {
            // Toast.makeText needs a thread with a Looper, so run must be called on one, such as
            // the main thread.
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
