// Stand-in for the ad wrapper's banner controller (not rebuilt): the settings AdController copies in and the views its loaders make.
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public final class BannerAdController {
    public final Activity activity;
    public final Context context;
    public String adStatus = "";
    public String adNetwork = "";
    public String backupAdNetwork = "";
    public String adMobBannerId = "";
    public int bannerLayout;
    public boolean configured;
    public boolean requestOption;
    public AdView adView;
    public AdManagerAdView adManagerAdView;

    public BannerAdController(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    // Backup networks are not rebuilt either, so nothing more is requested.
    public void loadBackupBannerAd() {
        Log.d("AdNetwork", "No backup banner for [" + backupAdNetwork + "]");
    }

    public static final class BannerAdListener extends AdListener {
        public final FrameLayout container;

        public BannerAdListener(FrameLayout container) {
            this.container = container;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            container.setVisibility(View.GONE);
        }
    }
}
