// Stand-in for the ad wrapper's Ad Manager interstitial load callback (not rebuilt): only its link to the owning wrapper is used.
package app.ads;

public final class InterstitialAdSlot {
    public final Owner outer = new Owner();

    // The owning Ad Manager interstitial wrapper: it never holds an ad, and loadAd loads nothing.
    public static final class Owner {
        public Object interstitialAd;

        public void loadAd() {
        }
    }
}
