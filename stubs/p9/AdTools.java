// Stand-in for the ad wrapper's banner request helpers (not rebuilt): plain sizes and empty requests.
package p9;

import android.app.Activity;

public final class AdTools {
    public static g4.AdSize getAdSize(Activity activity) {
        return new g4.AdSize();
    }

    public static g4.AdRequest getAdRequest(Activity activity, boolean legacyGdpr) {
        return new g4.AdRequest();
    }

    public static h4.a_2 getAdManagerRequest() {
        return new h4.a_2(new h4.a_2.a_3());
    }
}
