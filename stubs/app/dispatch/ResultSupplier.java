// Compile-only stand-in for a task library's value supplier (app.wallpaper.TaskRunnable).
package app.dispatch;

public interface ResultSupplier {
    Object call() throws Exception;
}
