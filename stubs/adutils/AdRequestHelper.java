// Stand-in for the ad wrapper's native request helpers (not rebuilt): empty requests.
package adutils;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class AdRequestHelper {
    public static AdManagerAdRequest adManagerRequest() {
        return new AdManagerAdRequest(new AdManagerAdRequest.Builder());
    }

    public static AdRequest.Builder adMobRequest(Activity activity, Boolean legacyGdpr) {
        return new AdRequest.Builder();
    }
}
