// Compile-only stand-in for Play in-app review's request task (never reached: the service connection is null).
package n7;

public final class g_2 implements Runnable {
    public g_2(i service, com.google.android.gms.tasks.TaskCompletionSource source, com.google.android.gms.tasks.TaskCompletionSource result) {
    }

    @Override
    public void run() {
    }
}
