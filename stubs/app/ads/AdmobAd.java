// Stand-in for the ad wrapper's AdMob app-open ad (not rebuilt): no ad is ever loaded, so showAd completes at once, posted.
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.adevents.AdEventListener;

public final class AdmobAd {
    public boolean showing = false;

    public void showAd(Activity activity, String adUnitId, AdEventListener listener) {
        Log.d("AppOpenAd", "The app open ad is not ready yet.");
        new Handler(Looper.getMainLooper()).post(listener::onShowAdComplete);
    }
}
