/*
 * Reacts only to a failed native ad load, by asking the owning controller to load its backup
 * native ad; other events keep AdListener's default behavior.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdErrorListener extends AdListener {
    public final NativeAdController owner;

    public NativeAdErrorListener(NativeAdController nativeAdController) {
        this.owner = nativeAdController;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.owner.loadBackupNativeAd();
    }
}
