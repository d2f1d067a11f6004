// Compile-only stand-in for Play Core's bind-and-run task (never reached).
package o7;

public final class j_2 implements Runnable {
    public j_2(p_2 connection, com.google.android.gms.tasks.TaskCompletionSource source, Runnable request) {
    }

    @Override
    public void run() {
    }
}
