// Stand-in for the ad SDK's background executor (not rebuilt): posts to the main looper.
package p5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class s70 {
    public static final Executor b = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
