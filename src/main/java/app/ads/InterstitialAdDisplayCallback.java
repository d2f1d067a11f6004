/*
 * Reacts to full-screen events of the interstitial kept by the slot's outer object: the stored ad
 * is cleared when it appears, and a reload is requested when it is dismissed.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdDisplayCallback extends FullScreenContentCallback {
    public final InterstitialAdSlot owner;

    public InterstitialAdDisplayCallback(InterstitialAdSlot interstitialAdSlot) {
        this.owner = interstitialAdSlot;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.outer.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // Only logs, so the stored ad stays set and nothing new is loaded.
        Log.d("AdNetwork", "The ad failed to show.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.owner.outer.interstitialAd = null;
        Log.d("AdNetwork", "The ad was shown.");
    }
}
