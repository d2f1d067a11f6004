/*
 * Listens to a banner inside a frame layout. A successful load shows the container, and a failed
 * load hides it and then asks the owning controller to load the backup banner. Click, open,
 * impression and close events are left empty.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerLayoutListener extends AdListener {
    public final BannerAdController owner;
    public final FrameLayout container;

    public BannerLayoutListener(BannerAdController bannerAdController, FrameLayout frameLayout) {
        this.owner = bannerAdController;
        this.container = frameLayout;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // GONE removes the container from layout, not just from view, until onAdLoaded sets it
        // visible again.
        this.container.setVisibility(View.GONE);
        this.owner.loadBackupBannerAd();
    }

    @Override
    public final void onAdLoaded() {
        this.container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdClosed() {
    }
}
