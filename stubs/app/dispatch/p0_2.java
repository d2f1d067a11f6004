// Compile-only stand-in for Firebase Messaging's pending-intent record (app.ui.listeners.DelayedActionRunnable): a the intent, b its completion.
package app.dispatch;

import android.content.Intent;

public final class p0_2 {
    public static final class a_2 {
        public Intent a;
        public f6.j_2 b;
    }
}
