// Compile-only stand-in for the Firebase task continuation.
package tasks;

public interface TaskContinuation {
    Object then(Task task);
}
