// Compile-only stand-in for Firebase Messaging's service connection (app.ui.listeners.DelegatingCallback).
package messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class WithinAppServiceConnection {
    public static final class BindRequest {
        public final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
    }
}
