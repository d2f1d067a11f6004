// Stand-in for the ad SDK's initialisation entry points (not rebuilt): nothing starts; listeners get an empty status, posted.
package l4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import startup.StartupListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void init(Context context, StartupListener listener) {
    }

    public static void attachAdapter(Context context, c_2 listener) {
        // Empty status; the SDK reports each adapter's state.
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
