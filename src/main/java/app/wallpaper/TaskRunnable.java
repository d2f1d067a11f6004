/*
 * Runnable whose target and argument are cast by type. For type 0 they are a WallpaperHelper and a
 * url, and a Glide download feeds SetWithCallback. For any other type they are a ResultSupplier
 * and a ResultCallback, and the supplier's value or exception goes to the callback. A mismatched
 * pair throws ClassCastException when run.
 */
package app.wallpaper;

import app.dispatch.ResultSupplier;
import app.task.ResultCallback;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Type 0 loads the image for "set with"; any other type runs the supplier and reports to the callback
        switch (type) {
            case 0:
                WallpaperHelper wallpaperHelper = (WallpaperHelper) target;
                String str = (String) argument;
                // Only the request gets %20 for spaces; SetWithCallback receives the raw url to
                // name the file.
                com.bumptech.glide.Glide.with(wallpaperHelper.activity.getApplicationContext()).download(str.replace(" ", "%20")).addListener(new SetWithCallback(wallpaperHelper, str)).submit();
                return;
            default:
                ResultSupplier resultSupplier = (ResultSupplier) target;
                ResultCallback resultCallback = (ResultCallback) argument;
                try {
                    // Because onResult sits inside the try, an exception from the callback itself
                    // also ends up in onError.
                    resultCallback.onResult(resultSupplier.call());
                } catch (Exception e) {
                    resultCallback.onError(e);
                }
                return;
        }
    }
}
