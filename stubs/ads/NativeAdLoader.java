// Stand-in for the ad wrapper's native ad page holder (not rebuilt): the settings and views ActivityWallpaperDetail fills in.
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.solodroid.ads.sdk.util.AdManagerTemplateView;
import com.solodroid.ads.sdk.util.TemplateView;

/**
 * Only holds what the detail screen assigns; no code here reads these fields or loads an ad into
 * the views.
 */
public final class NativeAdLoader {
    public final Activity activity;
    public final View view;
    public String nativeAdStatus = "";
    public String adNetwork = "";
    public String backupAdNetwork = "";
    public String adMobNativeId = "";
    public String adManagerNativeId = "";
    public boolean darkTheme;
    public TemplateView adMobTemplateView;
    public MediaView adMobMediaView;
    public LinearLayout adMobBackground;
    public TextView reservedForAds;
    public AdManagerTemplateView adManagerTemplateView;
    public MediaView adManagerMediaView;
    public LinearLayout adManagerBackground;
    public ProgressBar progressBarAd;

    public NativeAdLoader(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
}
