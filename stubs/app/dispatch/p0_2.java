// Compile-only stand-in for Firebase Messaging's pending-intent record (app.ui.listeners.DelayedActionRunnable): a the intent, b its completion.
package app.dispatch;

import android.content.Intent;

public final class p0_2 {
    public static final class a_2 {
        public Intent a;
        public com.google.android.gms.tasks.TaskCompletionSource b;
    }
}
