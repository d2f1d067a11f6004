// Compile-only stand-in for the Firebase task completion hook that cancels a pending timeout.
package tasks;

public interface TaskCompleteListener {
    void cancelTask(com.google.android.gms.tasks.Task task);
}
