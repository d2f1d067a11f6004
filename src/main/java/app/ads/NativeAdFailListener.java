package app.ads;

/**
 * On error it hands over to the owner's backup native ad loader.
 */
public final class NativeAdFailListener extends g4.c_2 {
    public final NativeAdController owner;

    public NativeAdFailListener(NativeAdController nativeAdController) {
        this.owner = nativeAdController;
    }

    @Override
    public final void c(g4.j_2 error) {
        this.owner.loadBackupNativeAd();
    }
}
