// Stand-in for the ad wrapper's native request helpers (not rebuilt): empty requests.
package p9;

import android.app.Activity;

public final class c_2 {
    public static g4.AdRequest.Builder a(Activity activity, boolean legacyGdpr) {
        return new g4.AdRequest.Builder();
    }

    public static h4.a_2 c() {
        return new h4.a_2(new h4.a_2.a_3());
    }
}
