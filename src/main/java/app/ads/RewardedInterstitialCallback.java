package app.ads;

import android.util.Log;

/**
 * Reloads on close. Error and other events are deliberately left empty.
 */
public final class RewardedInterstitialCallback extends androidx.fragment.app.s_2 {
    public final RewardedInterstitialSlot owner;

    public RewardedInterstitialCallback(RewardedInterstitialSlot rewardedInterstitialSlot) {
        this.owner = rewardedInterstitialSlot;
    }

    @Override
    public final void f() {
        // A new ad is fetched here so another one is ready for the next request.
        this.owner.outer.loadAd();
    }

    @Override
    public final void e() {
    }

    @Override
    public final void g(g4.a_2 error) {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void k() {
        // The reference is cleared after display, so the same ad is never shown twice.
        this.owner.outer.rewardedAd = null;
        Log.d("AdNetwork", "The ad was shown.");
    }
}
