package app.ads;

/**
 * On error it delegates to the owner's backup native ad loading.
 */
public final class NativeAdErrorListener extends g4.c_2 {
    public final NativeAdController owner;

    public NativeAdErrorListener(NativeAdController nativeAdController) {
        this.owner = nativeAdController;
    }

    @Override
    public final void c(g4.j_2 error) {
        this.owner.loadBackupNativeAd();
    }
}
