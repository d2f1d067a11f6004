package app.ads;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Listener for the fallback banner. An error hides the container and asks the owner for a backup
 * banner again.
 */
public final class BannerLayoutListener extends g4.c_2 {
    public final BannerAdController owner;
    public final FrameLayout container;

    public BannerLayoutListener(BannerAdController bannerAdController, FrameLayout frameLayout) {
        this.owner = bannerAdController;
        this.container = frameLayout;
    }

    @Override
    public final void M() {
    }

    @Override
    public final void c(g4.j_2 error) {
        // GONE frees the layout space while no banner is shown.
        this.container.setVisibility(View.GONE);
        this.owner.loadBackupBannerAd();
    }

    @Override
    public final void e() {
        // This reverses the GONE set by the error path.
        this.container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void f() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void b() {
    }
}
