// Compile-only stand-in for the Firebase task success listener.
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
