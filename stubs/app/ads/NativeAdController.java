// Stand-in for the ad wrapper's exit-dialog native ad holder (not rebuilt): the settings and views MainActivity fills in.
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.solodroid.ads.sdk.util.AdManagerTemplateView;
import com.solodroid.ads.sdk.util.TemplateView;

public final class NativeAdController {
    public final Activity activity;
    public View view;
    public LinearLayout adContainer;
    public MediaView mediaView;
    public TemplateView templateView;
    public LinearLayout backgroundView;
    public MediaView adManagerMediaView;
    public AdManagerTemplateView adManagerTemplateView;
    public LinearLayout adManagerBackgroundView;
    public String adStatus = "";
    public String adType = "";
    public String backupAds = "";
    public String adMobNativeId = "";
    public String adManagerNativeId = "";
    public int placementStatus;
    public boolean darkTheme;
    public boolean legacyGdpr;

    public NativeAdController(Activity activity) {
        this.activity = activity;
    }

    // Backup networks are not rebuilt either, so nothing more is requested.
    public void loadBackupNativeAd() {
        Log.d("AdNetwork", "No backup native ad for [" + backupAds + "]");
    }
}
