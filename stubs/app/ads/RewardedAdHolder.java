// Stand-in for the ad wrapper's rewarded load callback (not rebuilt): only its link to the owning wrapper is used.
package app.ads;

public final class RewardedAdHolder {
    public final Owner outer = new Owner();

    // The owning rewarded wrapper: it never holds an ad, and loadAd loads nothing.
    public static final class Owner {
        public Object rewardedAd;

        public void loadAd() {
        }
    }
}
