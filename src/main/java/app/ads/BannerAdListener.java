/*
 * Listens to a banner placed in a frame layout. A successful load makes the container visible, and
 * a failed load hides it and asks the owning controller for its backup banner; click, open and
 * close events do nothing.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final BannerAdController owner;
    public final FrameLayout container;

    public BannerAdListener(BannerAdController bannerAdController, FrameLayout frameLayout) {
        this.owner = bannerAdController;
        this.container = frameLayout;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // View.GONE also gives up the container's layout space until a later load makes it visible
        // again.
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
    public final void onAdClosed() {
    }
}
