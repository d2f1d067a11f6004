/*
 * Full-screen callback for an interstitial stored on the holder's outer object. Once the ad is
 * shown, that reference is cleared; after dismissal, a new ad is loaded.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final InterstitialAdHolder owner;

    public InterstitialAdCallback(InterstitialAdHolder interstitialAdHolder) {
        this.owner = interstitialAdHolder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.outer.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show is only logged, which leaves the stored ad in place and starts no reload.
        Log.d("AdNetwork", "The ad failed to show.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.owner.outer.interstitialAd = null;
        Log.d("AdNetwork", "The ad was shown.");
    }
}
