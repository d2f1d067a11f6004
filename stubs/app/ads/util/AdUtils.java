// Stand-in for the ad wrapper's banner request helpers (not rebuilt): plain sizes and empty requests.
package app.ads.util;

import android.content.Context;

public final class AdUtils {
    public static g4.AdSize getAdSize(Context context) {
        return new g4.AdSize();
    }

    public static h4.a_2 getAdRequest() {
        return new h4.a_2(new h4.a_2.a_3());
    }
}
