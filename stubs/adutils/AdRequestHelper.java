// Stand-in for the ad wrapper's native request helpers (not rebuilt): empty requests.
package adutils;

import android.app.Activity;

public final class AdRequestHelper {
    public static h4.a_2 adManagerRequest() {
        return new h4.a_2(new h4.a_2.a_3());
    }

    public static g4.AdRequest.Builder adMobRequest(Activity activity, Boolean legacyGdpr) {
        return new g4.AdRequest.Builder();
    }
}
