// Stand-in for the ad wrapper's interstitial load callback (not rebuilt): only its link to the owning wrapper is used.
package app.ads;

public final class InterstitialAdHolder {
    public final Owner outer = new Owner();

    // The owning interstitial wrapper: it never holds an ad, and loadAd loads nothing.
    public static final class Owner {
        public Object interstitialAd;

        public void loadAd() {
        }
    }
}
