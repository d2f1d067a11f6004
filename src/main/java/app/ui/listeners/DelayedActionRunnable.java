/*
 * Runs one of two delayed actions chosen by kind, casting target to the matching type. Kind 0
 * replaces the splash screen with MainActivity. Any other kind logs that handling an intent took
 * too long and completes b with a null result.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;

import com.app.materialwallpaper.activities.ActivitySplash;
import com.app.materialwallpaper.activities.MainActivity;

import app.dispatch.p0_2;

public final class DelayedActionRunnable implements Runnable {

    public final Object target;

    public final int kind;

    public DelayedActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {

                ActivitySplash receiver = (ActivitySplash) target;
                // Calling finish() after startActivity removes the splash screen from the back
                // stack, so Back from the main screen does not return to it.
                receiver.startActivity(new Intent(receiver.getApplicationContext(), MainActivity.class));
                receiver.finish();
                break;
            }
            default: {

                p0_2.a_2 receiver = (p0_2.a_2) target;
                StringBuilder sb = new StringBuilder();
                sb.append("Service took too long to process intent: ");
                sb.append(receiver.a.getAction());
                sb.append(" Releasing WakeLock.");
                Log.w("FirebaseMessaging", sb.toString());
                receiver.b.trySetResult(null);
            }
        }
    }
}
