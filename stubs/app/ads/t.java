// Stand-in for the ad wrapper's exit-dialog native ad holder (not rebuilt): the settings and views MainActivity fills in.
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.solodroid.ads.sdk.util.AdManagerTemplateView;
import com.solodroid.ads.sdk.util.TemplateView;

public final class t {
    public final Activity a;
    public View b;
    public LinearLayout c;
    public MediaView d;
    public TemplateView e;
    public LinearLayout f;
    public MediaView g;
    public AdManagerTemplateView h;
    public LinearLayout i;
    public String j = "";
    public String k = "";
    public String l = "";
    public String m = "";
    public String n = "";
    public int o;
    public boolean p;
    public boolean q;

    public t(Activity activity) {
        this.a = activity;
    }

    // Backup networks are not rebuilt either, so nothing more is requested.
    public void loadBackupNativeAd() {
        Log.d("AdNetwork", "No backup native ad for [" + l + "]");
    }
}
