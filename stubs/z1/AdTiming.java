// Stand-in for the ad wrapper's interstitial pacing values (not rebuilt): show on every third call or after a minute.
package z1;

public final class AdTiming {
    public static final Integer maxShows = 3;
    public static final Integer intervalMillis = 60000;
}
