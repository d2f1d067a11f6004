package app.ads;

import android.util.Log;

/**
 * An error only logs, and no new load starts from this callback.
 */
public final class InterstitialAdCallback extends androidx.fragment.app.s_2 {
    public final InterstitialAdHolder owner;

    public InterstitialAdCallback(InterstitialAdHolder interstitialAdHolder) {
        this.owner = interstitialAdHolder;
    }

    @Override
    public final void f() {
        // Preloads the next interstitial so one is ready for the next show.
        this.owner.outer.loadAd();
    }

    @Override
    public final void g(g4.a_2 error) {
        Log.d("AdNetwork", "The ad failed to show.");
    }

    @Override
    public final void k() {
        // The reference is cleared once shown, so the same ad cannot be shown twice.
        this.owner.outer.interstitialAd = null;
        Log.d("AdNetwork", "The ad was shown.");
    }
}
