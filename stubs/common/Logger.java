// Stand-in for the crash-report SDK's logger (not rebuilt): writes to the log.
package common;

import android.util.Log;

public final class Logger {
    public static final Logger DEFAULT = new Logger();

    /**
     * Always logs; Crashlytics first checks Log.isLoggable.
     */
    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message, Throwable throwable) {
        Log.w("FirebaseCrashlytics", message, throwable);
    }
}
