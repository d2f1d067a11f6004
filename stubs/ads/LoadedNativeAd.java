// Stand-in for the ad SDK's loaded native ad (not rebuilt): never created, since ads never fill.
package ads;

public abstract class LoadedNativeAd {
}
