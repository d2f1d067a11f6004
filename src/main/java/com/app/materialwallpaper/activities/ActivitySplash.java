/*
 * Runs the launch screen: it counts launches, shows one of two splash images depending on the
 * Android version, and then either asks MyApplication to show an ad or goes straight to
 * fetchConfig. fetchConfig decodes a fixed string into a base URL and an application id, and
 * stores the base URL in AppPrefs. If the id matches, it writes a full set of default ad settings
 * into AdConfig and link URLs into AppPrefs, then opens MainActivity through startMainActivity. If
 * the id does not match, it shows a blocking error dialog. AppPrefs and AdConfig are shared
 * preference wrappers whose editors are reused for several batches of writes.
 */
package com.app.materialwallpaper.activities;

import app.ui.listeners.CursorLoaderHandler;
import app.ui.listeners.DelayedActionRunnable;
import app.ui.listeners.ExitDialogListener;
import app.ui.listeners.SplashAdHandler;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.models.AdStatus;
import com.app.materialwallpaper.models.Ads;

import config.AdConfig;
import config.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.AppUtils;

public class ActivitySplash extends AppCompatActivity {

    /**
     * Passed as the first constructor argument of DelayedActionRunnable in startMainActivity.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * adStatus and ads are assigned only in the matching-id branch of fetchConfig, and stay null
     * otherwise.
     */
    public AdStatus adStatus;
    public AppPrefs prefs;
    public AdConfig adConfig;
    public ImageView splashImage;
    public Ads ads;
    public ImageView splashImageBelowAndroid11;

    /**
     * The launch counter and image choice always run; ad display or fetchConfig is then picked by
     * the ad settings already stored in AdConfig from earlier runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Count app launches, up to 3
        prefs = new AppPrefs(this);
        // The count saturates at 3. A stored 2 becomes 3 and is written; a stored 3 fails the
        // test, so nothing is written and it stays 3.
        int launchCount = prefs.preferences.getInt("count_inapp", 0);
        if (launchCount < 3) {
            ++launchCount;
            prefs.editor.putInt("count_inapp", launchCount);
            prefs.editor.apply();
        }
        adConfig = new AdConfig(this);
        splashImage = findViewById(R.id.img_splash);
        // Build.VERSION_CODES.S is API level 31. Exactly one of the two images is visible, and the
        // other is GONE so it takes no layout space.
        splashImageBelowAndroid11 = findViewById(R.id.img_splash_below_android_11);
        // Show the splash image that matches the Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashImage.setVisibility(View.VISIBLE);
            splashImageBelowAndroid11.setVisibility(View.GONE);
        } else {
            splashImage.setVisibility(View.GONE);
            splashImageBelowAndroid11.setVisibility(View.VISIBLE);
        }

        ProgressBar progressBar = findViewById(R.id.progressBar);

        adConfig = new AdConfig(this);
        // Only status "1" with type "admob" or "google_ad_manager" and a unit id other than "0"
        // hands control to MyApplication.showAd. Every other combination, including unknown types,
        // calls fetchConfig directly from onCreate.
        if (adConfig.getAdStatus().equals("1")) {
            if (adConfig.getAdType().equals("admob")) {
                if (!adConfig.getAdmobAdUnitId().equals("0")) {
                    ((MyApplication) getApplication()).showAd(this, new CursorLoaderHandler(ActivitySplash.this));
                } else {
                    fetchConfig();
                }
            } else if (adConfig.getAdType().equals("google_ad_manager")) {
                if (!adConfig.getAdManagerAdUnitId().equals("0")) {
                    ((MyApplication) getApplication()).showAd(this, new SplashAdHandler(ActivitySplash.this));
                } else {
                    fetchConfig();
                }
            } else {
                fetchConfig();
            }
        } else {
            fetchConfig();
        }
    }

    /**
     * Triple-decodes a constant with AppUtils.decode and parses it into a base URL and an
     * application id. The base URL is always saved, whatever the id check decides.
     */
    public final void fetchConfig() {
        String access = AppUtils.decode(AppUtils.decode(AppUtils.decode("WVVoU01HTklUVFpNZVRreldWZDRjMk15Um5WYVNFSm9ZMGRXZVdONU5XcGlNakIyWkRKR2MySklUbVpaVnpWcldETkNhR05IVm5samVUa3pXbGhLYkdReU9YTmFiRGt6V1ZkNGMyTkhSbmRhV0VwbVZGWmtabGxZUW5kaVIyeHFXVmhTY0dJeU5VcGFSamxxWWpJd2RWWXlWbmxrTWpseldtazFNMWxYZUhOalIwWjNXbGhKZFZZeVJuTmlTRTExV1ZjMWEweHNRbWhqUjFaNVkzYzlQUT09")));
        // The decoded text must contain the marker "_applicationId_"; without it the array has one
        // element and reading separated[1] throws ArrayIndexOutOfBoundsException.
        String[] separated = access.split("_applicationId_");
        // For AVD Emulator ip address
        String baseUrl = separated[0].replace("http://localhost", "http://10.0.2.2");
        String applicationId = separated[1];

        // Set base url
        prefs.editor.putString("base_url", baseUrl);
        prefs.editor.apply();
        // The match is exact and case-sensitive; any other id takes the error-dialog branch and
        // MainActivity is never started.
        if (applicationId.equals("com.example.wallpaper.Walls.and.Papers")) {
            // Init data
            ads = new Ads();
            adStatus = new AdStatus();

            // Init ads config
            adConfig.editor.putString("ad_status", "1");
            adConfig.editor.putString("ad_type", "admob");
            adConfig.editor.putString("backup_ads", "none");
            adConfig.editor.putString("admob_publisher_id", "YOUR_ADMOB_PUBLISHER_ID");
            adConfig.editor.putString("admob_app_id", "YOUR_ADMOB_APP_ID");
            adConfig.editor.putString("admob_banner_unit_id", "YOUR_ADMOB_BANNER_UNIT_ID");
            adConfig.editor.putString("admob_interstitial_unit_id", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            adConfig.editor.putString("admob_native_unit_id", "0");
            adConfig.editor.putString("admob_app_open_ad_unit_id", "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID");

            // These values come from a freshly constructed Ads, so they are whatever that model
            // holds by default.
            adConfig.editor.putString("ad_manager_banner_unit_id", ads.ad_manager_banner_unit_id);
            adConfig.editor.putString("ad_manager_interstitial_unit_id", ads.ad_manager_interstitial_unit_id);
            adConfig.editor.putString("ad_manager_native_unit_id", ads.ad_manager_native_unit_id);
            adConfig.editor.putString("ad_manager_app_open_ad_unit_id", ads.ad_manager_app_open_ad_unit_id);
            adConfig.editor.putString("fan_banner_unit_id", ads.fan_banner_unit_id);
            adConfig.editor.putString("fan_interstitial_unit_id", ads.fan_interstitial_unit_id);
            adConfig.editor.putString("fan_native_unit_id", ads.fan_native_unit_id);

            adConfig.editor.putString("startapp_app_id", ads.startapp_app_id);

            adConfig.editor.putString("unity_game_id", ads.unity_game_id);
            adConfig.editor.putString("unity_banner_placement_id", ads.unity_banner_placement_id);
            adConfig.editor.putString("unity_interstitial_placement_id", ads.unity_interstitial_placement_id);

            adConfig.editor.putString("applovin_banner_ad_unit_id", ads.applovin_banner_ad_unit_id);
            adConfig.editor.putString("applovin_interstitial_ad_unit_id", ads.applovin_interstitial_ad_unit_id);
            adConfig.editor.putString("applovin_native_ad_manual_unit_id", ads.applovin_native_ad_manual_unit_id);
            adConfig.editor.putString("applovin_banner_zone_id", ads.applovin_banner_zone_id);
            adConfig.editor.putString("applovin_interstitial_zone_id", ads.applovin_interstitial_zone_id);

            adConfig.editor.putString("ironsource_app_key", "0");
            adConfig.editor.putString("ironsource_banner_id", "DefaultBanner");
            adConfig.editor.putString("ironsource_interstitial_id", "DefaultInterstitial");

            // Intervals and the native index are stored as ints, unlike the string unit ids above.
            adConfig.editor.putInt("interstitial_ad_interval", ads.interstitial_ad_interval);
            adConfig.editor.putInt("native_ad_interval", ads.native_ad_interval);
            adConfig.editor.putInt("native_ad_index", ads.native_ad_index);
            // The editor is reused after apply for the next batch, which gets its own apply at the
            // end.
            adConfig.editor.apply();

            // Init ad status
            adConfig.editor.putInt("banner_ad_on_home_page", adStatus.banner_ad_on_home_page);
            adConfig.editor.putInt("banner_ad_on_search_page", adStatus.banner_ad_on_search_page);
            adConfig.editor.putInt("banner_ad_on_wallpaper_detail", adStatus.banner_ad_on_wallpaper_detail);
            adConfig.editor.putInt("banner_ad_on_wallpaper_by_category", adStatus.banner_ad_on_wallpaper_by_category);
            // Three of these flags are hard-coded to 1 instead of being copied from adStatus.
            adConfig.editor.putInt("interstitial_ad_on_click_wallpaper", 1);
            adConfig.editor.putInt("interstitial_ad_on_wallpaper_detail", adStatus.interstitial_ad_on_wallpaper_detail);
            adConfig.editor.putInt("native_ad_on_wallpaper_list", adStatus.native_ad_on_wallpaper_list);
            adConfig.editor.putInt("native_ad_on_exit_dialog", 1);
            adConfig.editor.putInt("app_open_ad", 1);
            adConfig.editor.putString("last_update_ads_status", adStatus.last_update_ads_status);
            adConfig.editor.apply();

            // Init privacy policy and more apps links
            prefs.editor.putString("privacy_policy", "https://developer.example/privacy-policy");
            prefs.editor.putString("more_apps_url", "https://developer.example/more-apps");
            prefs.editor.apply();

            // This runs only after all three batches have been applied.
            startMainActivity();
        } else {
            // Display error dialog when the applicationId does not match
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Error");
            alertDialogBuilder.setMessage("Whoops! invalid access key or applicationId, please check your configuration");
            ExitDialogListener exitDialogListener = new ExitDialogListener(this);
            String positiveText = "Ok";
            alertDialogBuilder.setPositiveButton(positiveText, exitDialogListener);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.show();
        }

        // Logged after either branch, so in the success path it follows the startMainActivity
        // call.
        Log.d("ActivitySplash", "Start request config");
    }

    /**
     * On API 31 and above MainActivity opens at once and the splash finishes. Below that, the work
     * is posted to the main looper after 100 ms through DelayedActionRunnable.
     */
    public final void startMainActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunnable(DEFAULT_VALUE, ActivitySplash.this), 100L);
        }
    }

}
