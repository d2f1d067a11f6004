/*
 * Full-screen callback for a rewarded ad. On show it clears the outer object's rewarded ad
 * reference and logs; on dismissal it asks the outer object to load another. Clicks, impressions
 * and failures to show do nothing, so a failed show leaves the stored ad in place and starts no
 * reload.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedAdCallback extends FullScreenContentCallback {
    public final RewardedAdHolder owner;

    public RewardedAdCallback(RewardedAdHolder rewardedAdHolder) {
        this.owner = rewardedAdHolder;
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
        this.owner.outer.rewardedAd = null;
        Log.d("AdNetwork", "The ad was shown.");
    }
}
