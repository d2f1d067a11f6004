// Stand-in for the ad SDK's flag registry (not rebuilt): nothing to set up.
package p5;

import android.content.Context;

public final class zp {
    public static final Object I7 = "app_open_background_load";

    public static void b(Context context) {
    }
}
