// Compile-only stand-in for the Firebase TaskCompletionSource (messaging.WithinAppServiceConnection).
package tasks;

public final class TaskCompletionSource {
    public boolean trySetResult(Object result) {
        return false;
    }
}
