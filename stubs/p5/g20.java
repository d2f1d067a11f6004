// Stand-in for the ad SDK's native-ad-loaded listener wrapper (not rebuilt): ads never fill, so it is never called.
package p5;

public final class g20 {
    public g20(Object nativeAdLoadedListener) {
    }
}
