// Stand-in for the ad SDK's NativeAd (not rebuilt): only its loaded-listener type is used; ads never fill, so it is never called.
package nativead;

public abstract class NativeAd {
    // The callers name the one callback in two ways; both are accepted.
    public interface OnNativeAdLoadedListener {
        default void onNativeAdLoaded(ads.LoadedNativeAd nativeAd) {
        }

        default void applyNativeAd(adsdk.SdkNativeAd nativeAd) {
        }
    }
}
