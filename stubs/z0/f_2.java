// Compile-only stand-in for Play Core's request-finished listener (never reached).
package z0;

public final class f_2 implements com.google.android.gms.tasks.OnCompleteListener {
    public f_2(o7.p_2 connection, com.google.android.gms.tasks.TaskCompletionSource source) {
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
    }
}
