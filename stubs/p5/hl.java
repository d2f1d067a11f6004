// Stand-in for the ad SDK's app-open load-callback wrapper (not rebuilt): a is the app's callback.
package p5;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class hl {
    public final AppOpenAd.AppOpenAdLoadCallback a;

    public hl(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.a = callback;
    }
}
