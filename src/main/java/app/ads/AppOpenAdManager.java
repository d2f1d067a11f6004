/*
 * Keeps at most one app open ad from Google Mobile Ads and shows it over an activity. loadAd and
 * showAd share four fields: the cached ad, its load time, and the loading and showing flags that
 * stop calls from overlapping. A load either goes to a background executor when two flags are on,
 * or builds an ad manager inline and sends the request; its callback either stores the ad and the
 * time or just clears loading. showAd shows a cached ad under four hours old (loaded at 10,000 ms,
 * it stays valid until 14,410,000 ms), or reports completion and starts a load. A dismissal or a
 * failed show also reports completion and reloads.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.text.format.DateUtils;
import android.util.Log;

import java.util.Date;

import app.adevents.AdEventListener;

import n4.d4_2;
import n4.f2_2;
import n4.j0_2;
import n4.w3_2;
import n4.x3_2;

import p5.c80;
import p5.hl;
import p5.ir;
import p5.qz;
import p5.s70;
import p5.zp;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;

public final class AppOpenAdManager {

    public AppOpenAd appOpenAd = null;
    /**
     * Set before a load starts and cleared by either load callback, so a loadAd call made while a
     * load is pending returns at once.
     */
    public boolean loading = false;
    /**
     * Set just before show and cleared by the dismiss and failure callbacks, so showAd cannot open
     * a second ad over the first.
     */
    public boolean showing = false;

    /**
     * Wall-clock milliseconds of the last successful load; isAdAvailable compares it with the
     * current time.
     */
    public long loadTime = 0;

    public final void loadAd(Context context, String adUnitId) {
        // Returns without work if a load is pending or a fresh ad is already held, so only an
        // empty or expired slot triggers a request.
        if (loading || isAdAvailable()) {
            return;
        }
        loading = true;
        AdManagerAdRequest request = new AdManagerAdRequest(new AdManagerAdRequest.Builder());
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public final void onAdLoaded(Object ad) {
                appOpenAd = (AppOpenAd) ad;
                loading = false;
                loadTime = (new Date()).getTime();
                Log.d("AppOpenAd", "onAdLoaded.");
            }
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                loading = false;
                Log.d("AppOpenAd", "onAdFailedToLoad: " + error.getMessage());
            }
        };
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("adUnitId cannot be null.");
        }
        // Throws unless loadAd runs on the main UI thread.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zp.b(context);
        if ((Boolean) ir.d.d()) {
            // Hand the load to the background executor when the flag is enabled
            if ((Boolean) n4.o.d.c.a(zp.I7)) {
                s70.b.execute(new i4.b_2(context, adUnitId, request, loadCallback));
                return;
            }
        }
        // Otherwise the load runs inline: an ad manager is built for the unit id, then given the
        // orientation, a wrapper around the load callback and the request's parcel.
        f2_2 requestParcel = request.a;
        qz adapterCreator = new qz();
        try {
            x3_2 adSize = x3_2.I();
            n4.l_2 clientApi = n4.n_2.f.b;
            j0_2 adManager = (j0_2) new n4.f_2(clientApi, context, adSize, adUnitId, adapterCreator).d(context, false);
            d4_2 orientation = new d4_2(1);
            // When the manager is null, no request is sent and neither load callback runs from
            // this path.
            if (adManager != null) {
                adManager.w2(orientation);
                adManager.p2(new hl(loadCallback, adUnitId));
                adManager.t3(w3_2.a(context, requestParcel));
            }
        } catch (RemoteException e) {
            c80.i("#007 Could not call remote method.", e);
        }
    }

    // A loaded ad is usable for four hours
    public boolean isAdAvailable() {
        // Before any load, appOpenAd is null, so loadTime 0 never counts.
        return appOpenAd != null && (new Date().getTime() - loadTime) < (4 * DateUtils.HOUR_IN_MILLIS);
    }

    public final void showAd(final Activity activity, final String adUnitId, final AdEventListener callback) {
        // A call made while an ad is on screen is ignored, and the caller's callback is not
        // notified.
        if (showing) {
            Log.d("AppOpenAd", "The app open ad is already showing.");
            return;
        }
        // With no fresh ad, the caller is told at once to go on, and a load starts for the next
        // call; the activity serves as the load context.
        if (!isAdAvailable()) {
            Log.d("AppOpenAd", "The app open ad is not ready yet.");
            callback.onShowAdComplete();
            loadAd(activity, adUnitId);
            return;
        }

        Log.d("AppOpenAd", "Will show ad.");
        // The callback is attached before show so dismissal and failure are caught; both clear the
        // ad, reset showing, notify the caller and load a replacement.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public final void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                showing = false;
                Log.d("AppOpenAd", "onAdDismissedFullScreenContent.");
                callback.onShowAdComplete();
                loadAd(activity, adUnitId);
            }
            @Override
            public final void onAdFailedToShowFullScreenContent(AdError error) {
                appOpenAd = null;
                showing = false;
                Log.d("AppOpenAd", "onAdFailedToShowFullScreenContent: " + error.getMessage());
                callback.onShowAdComplete();
                loadAd(activity, adUnitId);
            }
            @Override
            public final void onAdShowedFullScreenContent() {
                Log.d("AppOpenAd", "onAdShowedFullScreenContent.");
            }
        });
        // Set before show() so a showAd call made during display returns early.
        showing = true;
        appOpenAd.show(activity);
    }
}
