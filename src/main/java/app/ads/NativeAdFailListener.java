/*
 * Handles a native ad load failure by calling the owning controller's backup native ad load; every
 * other AdListener event keeps its inherited behavior.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdFailListener extends AdListener {
    public final NativeAdController owner;

    public NativeAdFailListener(NativeAdController nativeAdController) {
        this.owner = nativeAdController;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.owner.loadBackupNativeAd();
    }
}
