package app.ads;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows the container when content arrives and hides it on error, then hands over to the backup
 * loader.
 */
public final class BannerAdListener extends g4.c_2 {
    public final BannerAdController owner;
    public final FrameLayout container;

    public BannerAdListener(BannerAdController bannerAdController, FrameLayout frameLayout) {
        this.owner = bannerAdController;
        this.container = frameLayout;
    }

    @Override
    public final void M() {
    }

    @Override
    public final void c(g4.j_2 error) {
        // GONE rather than INVISIBLE, so an empty slot takes no layout space.
        this.container.setVisibility(View.GONE);
        this.owner.loadBackupBannerAd();
    }

    @Override
    public final void e() {
        // This undoes the GONE from the error path when content arrives.
        this.container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void f() {
    }

    @Override
    public final void b() {
    }
}
