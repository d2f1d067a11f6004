// Stand-in for the ad SDK's logging helper (not rebuilt): writes a warning.
package p5;

import android.util.Log;

public final class c80 {
    public static void e(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void i(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
