// Stand-in for the ad SDK's background app-open load task (not rebuilt): reports failure to the callback.
package i4;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class b_2 implements Runnable {
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public b_2(Context context, String adUnitId, AdManagerAdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Reports no fill unrequested; the SDK's task requests an ad.
        callback.onAdFailedToLoad(new LoadAdError("No fill."));
    }
}
