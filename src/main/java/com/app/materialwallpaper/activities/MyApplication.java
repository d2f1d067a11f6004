/*
 * The application object sets up secondary dex loading before anything else, then initialises the
 * ad SDK and Firebase Analytics. It registers itself both for per-activity lifecycle callbacks and
 * as an observer of the whole process lifecycle. onActivityStarted records the started activity in
 * currentActivity while ads are configured and no ad is showing. When the process comes to the
 * foreground, onMoveToForeground shows an ad on that activity. showAd is the same ad choice
 * offered to callers such as the splash screen. All decisions read AdConfig, which onCreate
 * creates.
 */
package com.app.materialwallpaper.activities;

import app.ui.listeners.MyApplicationEventListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import l4.MobileAds;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.HashSet;

import app.adevents.AdEventListener;
import app.ads.AdmobAd;
import app.ads.AppOpenAdManager;
import app.callbacks.AdShowCallback;
import app.dex.DexInstaller;

import config.AdConfig;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The activity the next foreground ad is shown on. It is set only in onActivityStarted and
     * stays null until an activity starts with ads enabled.
     */
    public Activity currentActivity;
    public AdConfig adConfig;
    public AdmobAd admobAd;
    public AppOpenAdManager adManagerAd;

    // Install secondary dex files when the VM lacks multidex support
    @Override
    public final void attachBaseContext(Context base) {
        // Runs before onCreate, so adConfig and the ad objects do not exist yet here.
        super.attachBaseContext(base);
        HashSet installedApks = DexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        String message;
        // When the VM already loads multiple dex files, nothing is installed and only the message
        // is logged.
        if (DexInstaller.vmHasMultidexSupport) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException runtimeException) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            runtimeException);
                    applicationInfo = null;
                }
                // A missing ApplicationInfo returns early, which also skips the final log line.
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // sourceDir is the installed APK path and dataDir is the app's private data
                // directory, used as the install source and target.
                DexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                message = "install done";
            } catch (Exception ex) {
                Log.e("MultiDex", "MultiDex installation failure", ex);
                // Any install failure is rethrown unchecked, so the app stops starting rather than
                // running without its secondary dex code.
                throw new RuntimeException(new StringBuilder("MultiDex installation failed (")
                        .append(ex.getMessage()).append(").").toString());
            }
        }
        Log.i("MultiDex", message);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Lifecycle callbacks are registered before adConfig is assigned below. Callbacks use
        // adConfig without a null check, so they rely on onCreate finishing first.
        registerActivityLifecycleCallbacks(this);
        MobileAds.init(this, new MyApplicationEventListener());
        FirebaseAnalytics.getInstance(this);
        // The process lifecycle sends ON_START when the app's first visible activity starts, which
        // triggers onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        adConfig = new AdConfig(this);
        this.admobAd = new AdmobAd();
        this.adManagerAd = new AppOpenAdManager();

        Log.d("MyApplication", "OneSignal Notification is enabled");
    }

    /**
     * Shows an ad with the given listener only when adConfig and its status are present, the
     * status is "1", the type is "admob" or "google_ad_manager", and the matching unit id is not
     * "0". In every other case this method never calls the listener.
     */
    public final void showAd(Activity activity, AdEventListener adsEventListener) {
        if (adConfig != null) {
            if (adConfig.getAdStatus() != null) {
                if (adConfig.getAdStatus().equals("1")) {
                    if (adConfig.getAdType().equals("admob")) {
                        if (!adConfig.getAdmobAdUnitId().equals("0")) {
                            admobAd.showAd(activity, adConfig.getAdmobAdUnitId(), adsEventListener);
                        }
                    } else if (adConfig.getAdType().equals("google_ad_manager")) {
                        if (!adConfig.getAdManagerAdUnitId().equals("0")) {
                            adManagerAd.showAd(activity, adConfig.getAdManagerAdUnitId(), adsEventListener);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows an ad on currentActivity with a fresh AdShowCallback, using the same type and unit-id
     * checks as showAd. Nothing happens if no activity has been recorded yet.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.d("MyApplication", "onMoveToForeground");
        if (adConfig.getAdStatus().equals("1")) {
            if (currentActivity != null) {
                switch (adConfig.getAdType()) {
                    case "admob":
                        if (!adConfig.getAdmobAdUnitId().equals("0")) {
                            // An activity whose launching intent carries the "unique_id" extra is
                            // skipped, so no foreground ad is shown over it.
                            if (!currentActivity.getIntent().hasExtra("unique_id")) {
                                admobAd.showAd(currentActivity, adConfig.getAdmobAdUnitId(), new AdShowCallback());
                            }
                        }
                        break;

                    case "google_ad_manager":
                        if (!adConfig.getAdManagerAdUnitId().equals("0")) {
                            if (!currentActivity.getIntent().hasExtra("unique_id")) {
                                adManagerAd.showAd(currentActivity, adConfig.getAdManagerAdUnitId(), new AdShowCallback());
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Only records the activity; showing the ad is left to onMoveToForeground.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        Log.d("MyApplication", "onActivityStarted");
        if (adConfig.getAdStatus().equals("1")) {
            if (adConfig.getAdType().equals("admob")) {
                if (!adConfig.getAdmobAdUnitId().equals("0")) {
                    // While an ad is showing, currentActivity keeps pointing to the activity
                    // recorded before it.
                    if (!admobAd.showing) {
                        currentActivity = activity;
                    }
                }
            } else if (adConfig.getAdType().equals("google_ad_manager")) {
                if (!adConfig.getAdManagerAdUnitId().equals("0")) {
                    if (!adManagerAd.showing) {
                        currentActivity = activity;
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.d("MyApplication", "onActivityResumed");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Log.d("MyApplication", "onActivityPaused");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.d("MyApplication", "onActivityStopped");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Log.d("MyApplication", "onActivityDestroyed");
    }

}
