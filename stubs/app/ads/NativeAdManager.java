// Stand-in for the ad wrapper's two-network native ad holder (not rebuilt): the views a loaded ad would fill; ads never fill.
package app.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.nativead.MediaView;
import com.solodroid.ads.sdk.util.AdManagerTemplateView;
import com.solodroid.ads.sdk.util.TemplateView;

public final class NativeAdManager {
    public Activity activity;
    public boolean darkTheme;
    public TemplateView primaryTemplate;
    public View primaryLayout;
    public MediaView primaryMediaView;
    public AdManagerTemplateView secondaryTemplate;
    public View secondaryLayout;
    public MediaView secondaryMediaView;
    public View placeholderView;
    public View loadingView;
}
