/*
 * Builds a new AdMob banner with the owner's adMobBannerId on each run, makes it the container's
 * only child, sizes it, and requests an ad built from the owner's requestOption. A
 * BannerAdListener follows the result.
 */
package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/**
 * Rebuilds the banner from scratch each time it runs and replaces owner.adView.
 */
public final class AdMobBannerLoader implements Runnable {
    public final BannerAdController owner;
    public final FrameLayout container;

    public AdMobBannerLoader(BannerAdController bannerAdController, FrameLayout frameLayout) {
        this.owner = bannerAdController;
        this.container = frameLayout;
    }

    @Override
    public final void run() {
        // After each run, owner.adView refers to the banner currently in the container.
        owner.adView = new AdView(owner.activity);
        owner.adView.setAdUnitId(owner.adMobBannerId);
        // Clearing first keeps only one banner view in the container.
        container.removeAllViews();
        container.addView(owner.adView);
        // The size is set before the request, since the request loads content at this size.
        owner.adView.setAdSize(p9.AdTools.getAdSize(owner.activity));
        owner.adView.loadAd(p9.AdTools.getAdRequest(owner.activity, owner.requestOption));
        owner.adView.setAdListener(new BannerAdListener(owner, container));
    }
}
