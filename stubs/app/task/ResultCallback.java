// Compile-only stand-in for a task library's result callback (app.wallpaper.TaskRunnable).
package app.task;

public interface ResultCallback {
    void onResult(Object result);

    void onError(Exception e);
}
