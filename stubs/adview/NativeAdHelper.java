// Stand-in for the ad wrapper's native ad holder (not rebuilt): the views a loaded ad would fill; ads never fill.
package adview;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.nativead.MediaView;
import com.solodroid.ads.sdk.util.TemplateView;

public final class NativeAdHelper {
    public Activity activity;
    public boolean darkTheme;
    public TemplateView templateView;
    public View backgroundView;
    public MediaView mediaView;
    public View adContainer;
}
