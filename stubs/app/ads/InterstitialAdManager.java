// Stand-in for the ad wrapper's interstitial manager (not rebuilt): loads report failure (posted), so no ad is ever held.
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import q4.FullScreenAd;

public final class InterstitialAdManager {
    public final Activity activity;
    public String adStatus = "";
    public String adNetwork = "";
    public String backupAdNetwork = "";
    public String adMobInterstitialId = "";
    public String adManagerInterstitialId = "";
    public int counter = 1;
    public int counterLimit;
    public long nextShowTime;
    public int frequency;
    public boolean configured;
    public FullScreenAd adMobInterstitialAd;
    public FullScreenAd adManagerInterstitialAd;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sends no request: it nulls both ad fields and posts a no-fill log line, leaving the counters
     * and IDs unread.
     */
    public void loadInterstitialAd() {
        adMobInterstitialAd = null;
        adManagerInterstitialAd = null;
        new Handler(Looper.getMainLooper()).post(() -> Log.d("AdNetwork", "[" + adNetwork + "] interstitial failed to load: no fill"));
    }

    public void reloadInterstitialAd() {
        loadInterstitialAd();
    }
}
