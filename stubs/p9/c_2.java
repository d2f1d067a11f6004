// Stand-in for the ad wrapper's native request helpers (not rebuilt): empty requests.
package p9;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class c_2 {
    public static AdRequest.Builder a(Activity activity, boolean legacyGdpr) {
        return new AdRequest.Builder();
    }

    public static AdManagerAdRequest c() {
        return new AdManagerAdRequest(new AdManagerAdRequest.Builder());
    }
}
