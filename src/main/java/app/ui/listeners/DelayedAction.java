/*
 * Runs one of two deferred tasks chosen by kind. extra is typed KeyEvent.Callback because that is
 * a common supertype of ProgressDialog and FrameLayout, so one constructor accepts either pairing;
 * target and extra must match the kind, since run casts them without checks.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivitySettings;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.ads.BannerAdController;
import app.ads.util.AdUtils;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final KeyEvent.Callback extra;

    public DelayedAction(Object target, KeyEvent.Callback extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // kind 0 finishes the cache clearing, any other kind loads a banner ad into the layout
        switch (kind) {
            case 0:
                ActivitySettings settings = (ActivitySettings) this.target;
                ProgressDialog dialog = (ProgressDialog) this.extra;
                // The label is set to 0 bytes directly rather than by measuring the cache again.
                settings.cacheSizeText.setText(settings.getString(R.string.sub_setting_clear_cache_start) + " 0 Bytes " + settings.getString(R.string.sub_setting_clear_cache_end));
                Snackbar.make(settings.findViewById(android.R.id.content), settings.getString(R.string.msg_cache_cleared), Snackbar.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            default:
                BannerAdController controller = (BannerAdController) this.target;
                FrameLayout layout = (FrameLayout) this.extra;
                // Each run creates a new ad view and replaces the controller's reference to any
                // earlier one.
                controller.adView = new AdManagerAdView(controller.context);
                controller.adView.setAdUnitId("");
                // Clearing the layout first leaves the new ad view as its only child.
                layout.removeAllViews();
                layout.addView(controller.adView);
                // Size is set before loadAd, as the ads SDK needs the ad size and unit id before a
                // load.
                controller.adView.setAdSize(AdUtils.getAdSize(controller.context));
                controller.adView.loadAd(AdUtils.getAdRequest());
                controller.adView.setAdListener(new BannerAdController.BannerAdListener(layout));
                return;
        }
    }
}
