// Stand-in for the ad wrapper's Ad Manager native-ad-loaded listener (not rebuilt): ads never fill, so it is never called.
package app.ads;

public final class AdManagerNativeAdLoadedListener implements u4.b_2.c_2 {
    public final NativeAdController owner;

    public AdManagerNativeAdLoadedListener(NativeAdController owner) {
        this.owner = owner;
    }

    @Override
    public void f(p5.f20 nativeAd) {
    }
}
