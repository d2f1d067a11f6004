package app.ads;

import android.util.Log;

/**
 * Only the close event starts a new load. A show error just writes a log.
 */
public final class InterstitialAdDisplayCallback extends androidx.fragment.app.s_2 {
    public final InterstitialAdSlot owner;

    public InterstitialAdDisplayCallback(InterstitialAdSlot interstitialAdSlot) {
        this.owner = interstitialAdSlot;
    }

    @Override
    public final void f() {
        // The next interstitial is loaded here so one is waiting for the following show.
        this.owner.outer.loadAd();
    }

    @Override
    public final void g(g4.a_2 error) {
        Log.d("AdNetwork", "The ad failed to show.");
    }

    @Override
    public final void k() {
        // The reference is dropped once shown, so a second show cannot reuse this ad.
        this.owner.outer.interstitialAd = null;
        Log.d("AdNetwork", "The ad was shown.");
    }
}
