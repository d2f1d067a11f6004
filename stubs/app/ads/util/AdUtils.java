// Stand-in for the ad wrapper's banner request helpers (not rebuilt): plain sizes and empty requests.
package app.ads.util;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class AdUtils {
    public static AdSize getAdSize(Context context) {
        return new AdSize();
    }

    public static AdManagerAdRequest getAdRequest() {
        return new AdManagerAdRequest(new AdManagerAdRequest.Builder());
    }
}
