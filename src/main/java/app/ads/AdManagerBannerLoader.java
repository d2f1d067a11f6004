/*
 * Builds a new Ad Manager banner in the shared BannerAdController on each run, makes it the
 * container's only child, sizes it and requests an ad. A BannerLayoutListener follows the outcome.
 */
package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Rebuilds the fallback banner each time it runs and replaces owner.adManagerAdView.
 */
public final class AdManagerBannerLoader implements Runnable {
    public final BannerAdController owner;
    public final FrameLayout container;

    public AdManagerBannerLoader(BannerAdController bannerAdController, FrameLayout frameLayout) {
        this.owner = bannerAdController;
        this.container = frameLayout;
    }

    @Override
    public final void run() {
        // Each run replaces owner.adManagerAdView with a fresh view instead of reusing the old
        // one.
        owner.adManagerAdView = new AdManagerAdView(owner.activity);
        owner.adManagerAdView.setAdUnitId("");
        // Clearing first drops any earlier banner, so only one view remains.
        container.removeAllViews();
        container.addView(owner.adManagerAdView);
        // The size is set before the request, since the request loads content at this size.
        owner.adManagerAdView.setAdSize(p9.AdTools.getAdSize(owner.activity));
        owner.adManagerAdView.loadAd(p9.AdTools.getAdManagerRequest());
        owner.adManagerAdView.setAdListener(new BannerLayoutListener(owner, container));
    }
}
