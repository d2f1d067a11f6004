/*
 * Full-screen callback for the ad kept by a rewarded interstitial slot's outer object. Showing
 * clears that object's rewardedAd field, and dismissal requests a new load. Click, impression and
 * show-failure events are empty, so a failed show starts no reload.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedInterstitialCallback extends FullScreenContentCallback {
    public final RewardedInterstitialSlot owner;

    public RewardedInterstitialCallback(RewardedInterstitialSlot rewardedInterstitialSlot) {
        this.owner = rewardedInterstitialSlot;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.outer.loadAd();
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The field cleared here is named rewardedAd on the slot's outer object.
        this.owner.outer.rewardedAd = null;
        Log.d("AdNetwork", "The ad was shown.");
    }
}
