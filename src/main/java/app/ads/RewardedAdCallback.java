package app.ads;

import android.util.Log;

/**
 * Reloads when the ad closes. Errors and the other events are ignored here.
 */
public final class RewardedAdCallback extends androidx.fragment.app.s_2 {
    public final RewardedAdHolder owner;

    public RewardedAdCallback(RewardedAdHolder rewardedAdHolder) {
        this.owner = rewardedAdHolder;
    }

    @Override
    public final void f() {
        // Preloads the next rewarded ad so a later request has one ready.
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
        // The reference is cleared after display, so the shown ad is never reused.
        this.owner.outer.rewardedAd = null;
        Log.d("AdNetwork", "The ad was shown.");
    }
}
