// Compile-only stand-in for the Firebase task completion listener.
package tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
