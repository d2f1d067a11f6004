// Stand-in for the consent SDK's request runner (not rebuilt): c posts to the main looper.
package v5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class b1_2 {
    public final Executor c = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
