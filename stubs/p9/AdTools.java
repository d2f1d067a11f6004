// Stand-in for the ad wrapper's banner request helpers (not rebuilt): plain sizes and empty requests.
package p9;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class AdTools {
    public static AdSize getAdSize(Activity activity) {
        // Fixed size; the library computes an adaptive banner size.
        return new AdSize();
    }

    public static AdRequest getAdRequest(Activity activity, boolean legacyGdpr) {
        return new AdRequest();
    }

    public static AdManagerAdRequest getAdManagerRequest() {
        return new AdManagerAdRequest(new AdManagerAdRequest.Builder());
    }
}
