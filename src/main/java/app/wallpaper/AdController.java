/*
 * Drives an activity's ads from settings stored in AdConfig's preferences. Each load method copies
 * the current status, primary network and backup network into one of the helper objects built in
 * the constructor, then starts that helper. Ads run only when the status string is "1", and the
 * network key picks between two families of containers and unit IDs. showInterstitial relies on
 * the counter, limit, frequency and next-show time that loadInterstitial fills in. The consent
 * request stands apart from the ad flow.
 */
package app.wallpaper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import l4.MobileAds;
import config.AdConfig;
import config.AppPrefs;
import app.ads.AdManagerBannerLoader;
import app.ads.AdMobBannerLoader;
import app.ads.AdSettings;
import app.ads.AdapterStatusLogger;
import app.ads.AdapterStatusReporter;
import app.ads.BannerAdController;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdController;
import o9.GdprConsentCallback;
import o9.GdprHelper;
import q4.FullScreenAd;
import z1.AdTiming;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.google.ads.consent.ConsentInformation;

public final class AdController {
    public AppPrefs appPrefs;
    public AdSettings primaryAds;
    public AdConfig adConfig;
    public GdprHelper gdprHelper;
    public BannerAdController bannerAds;
    public InterstitialAdManager interstitialAds;
    public NativeAdController nativeAd;

    /**
     * Every helper is built for the same activity.
     */
    public AdController(Activity activity) {
        this.appPrefs = new AppPrefs(activity);
        this.adConfig = new AdConfig(activity);
        this.gdprHelper = new GdprHelper(activity);
        this.primaryAds = new AdSettings(activity);
        this.bannerAds = new BannerAdController(activity);
        this.interstitialAds = new InterstitialAdManager(activity);
        this.nativeAd = new NativeAdController(activity);
    }

    /**
     * Asks the consent library to refresh consent status for the stored publisher ID, and sends
     * "0" when none is stored. The callback gets the privacy-policy address, which is the app's
     * base URL plus "/privacy.php".
     */
    public final void requestLegacyConsent() {
        GdprHelper helper = this.gdprHelper;
        String publisherId = adConfig.preferences.getString("admob_publisher_id", "0");
        String privacyUrl = this.appPrefs.getBaseUrl() + "/privacy.php";
        ConsentInformation.getInstance(helper.activity)
                .requestConsentInfoUpdate(new String[]{publisherId}, new GdprConsentCallback(helper, privacyUrl));
        Log.d("GDPR", "Legacy GDPR is selected");
    }

    /**
     * Copies status, primary network and backup network into primaryAds. Then, for each role whose
     * network is one of the four keys listed, it calls MobileAds.attachAdapter. The primary gets
     * an AdapterStatusLogger and the backup an AdapterStatusReporter, so with both set to "admob"
     * attachAdapter runs twice. Any other key only gets the log line.
     */
    public final void setupAdNetworks() {
        AdSettings settings = this.primaryAds;
        settings.adStatus = this.adConfig.getAdStatus();
        settings.adType = this.adConfig.getAdType();
        settings.backupAds = this.adConfig.getBackupAds();
        this.adConfig.preferences.getString("ironsource_app_key", "0");
        if (settings.adStatus.equals("1")) {
            switch (settings.adType) {
                case "admob":
                case "google_ad_manager":
                case "fan_bidding_ad_manager":
                case "fan_bidding_admob":
                    MobileAds.attachAdapter(settings.activity, new AdapterStatusLogger());
                    break;
                default:
                    break;
            }
            Log.d("AdNetwork", "[" + settings.adType + "] is selected as Primary Ads");
        }

        // The status is tested again for the backup block. With any status other than "1", neither
        // block runs and nothing is logged.
        if (settings.adStatus.equals("1")) {
            switch (settings.backupAds) {
                case "admob":
                case "google_ad_manager":
                case "fan_bidding_ad_manager":
                case "fan_bidding_admob":
                    MobileAds.attachAdapter(settings.activity, new AdapterStatusReporter());
                    break;
                default:
                    break;
            }
            Log.d("AdNetwork", "[" + settings.backupAds + "] is selected as Backup Ads");
        }
    }

    public final void checkIronSource() {
        if (this.adConfig.getAdStatus().equals("1") && !this.adConfig.preferences.getString("ironsource_banner_id", "0").equals("0")) {
            if (!this.adConfig.getAdType().equals("ironsource") && !this.adConfig.getBackupAds().equals("ironsource")) {
                return;
            }
        }

    }

    public final void clearBannerAds() {
        // Nothing to release for banner ads.
    }

    public final void resumeBannerAd() {
        // Nothing to resume for banner ads.
    }

    /**
     * Copies the banner settings into bannerAds and marks it configured. If ads are on and a
     * nonzero layout was given, it posts the matching loader onto its container. Posting queues
     * the load on the UI thread instead of running it inside this call.
     */
    public final void loadBanner(int bannerLayout) {
        BannerAdController banner = this.bannerAds;
        banner.adStatus = this.adConfig.getAdStatus();
        banner.adNetwork = this.adConfig.getAdType();
        banner.backupAdNetwork = this.adConfig.getBackupAds();
        banner.adMobBannerId = this.adConfig.preferences.getString("admob_banner_unit_id", "0");
        this.adConfig.preferences.getString("ironsource_banner_id", "0");
        banner.bannerLayout = bannerLayout;
        banner.configured = true;
        String message;
        // For example, status "1" with layout 0 logs "Banner Ad is disabled" even though the
        // banner was marked configured. A network key outside both groups still logs "enabled" but
        // loads nothing.
        if (banner.adStatus.equals("1") && banner.bannerLayout != 0) {
            switch (banner.adNetwork) {
                case "admob":
                case "fan_bidding_admob": {
                    FrameLayout layout = banner.activity.findViewById(R.id.admob_banner_view_container);
                    layout.post(new AdMobBannerLoader(banner, layout));
                    Log.d("AdNetwork", banner.adNetwork + " Banner Ad unit Id : " + banner.adMobBannerId);
                    break;
                }
                case "google_ad_manager":
                case "fan_bidding_ad_manager": {
                    FrameLayout layout = banner.activity.findViewById(R.id.google_ad_banner_view_container);
                    layout.post(new AdManagerBannerLoader(banner, layout));
                    break;
                }
                default:
                    break;
            }
            message = "Banner Ad is enabled";
        } else {
            message = "Banner Ad is disabled";
        }
        Log.d("AdNetwork", message);
    }

    /**
     * Copies the interstitial settings, takes the show limit from AdTiming.maxShows and sets the
     * earliest timed show to now plus AdTiming.intervalMillis. Only after every field is set does
     * it request the first ad. With an interval of 60000 ms set at time T, nextShowTime is T +
     * 60000.
     */
    public final void loadInterstitial(int frequency) {
        InterstitialAdManager interstitial = this.interstitialAds;
        interstitial.adStatus = this.adConfig.getAdStatus();
        interstitial.adNetwork = this.adConfig.getAdType();
        interstitial.backupAdNetwork = this.adConfig.getBackupAds();
        interstitial.adMobInterstitialId = this.adConfig.preferences.getString("admob_interstitial_unit_id", "0");
        interstitial.adManagerInterstitialId = this.adConfig.preferences.getString("ad_manager_interstitial_unit_id", "0");
        this.adConfig.preferences.getString("ironsource_interstitial_id", "0");
        interstitial.counterLimit = AdTiming.maxShows.intValue();
        interstitial.nextShowTime = System.currentTimeMillis() + AdTiming.intervalMillis.intValue();
        interstitial.frequency = frequency;
        interstitial.configured = true;
        interstitial.loadInterstitialAd();
    }

    /**
     * Requests the next interstitial with the settings loadInterstitial copied in.
     */
    public final void loadInterstitialAd() {
        this.interstitialAds.loadInterstitialAd();
    }

    /**
     * Called wherever an interstitial could appear, and most calls only advance a counter. A show
     * is tried only when ads are on, frequency is nonzero, and either the counter equals
     * counterLimit or nextShowTime has passed. Example with counterLimit 3: calls inside the
     * interval move counter from 1 to 2 to 3, and the next call shows the ad and resets counter to
     * 1.
     */
    public final void showInterstitial() {
        InterstitialAdManager interstitial = this.interstitialAds;
        if (interstitial != null && interstitial.adStatus.equals("1") && interstitial.frequency != 0) {
            // Below the limit and inside the interval, the call just counts.
            if (interstitial.counter != interstitial.counterLimit && interstitial.nextShowTime > System.currentTimeMillis()) {
                if (interstitial.nextShowTime > System.currentTimeMillis()) {
                    interstitial.counter++;
                }
            } else {
                // The early return needs both the activity and the loaded ad to be missing.
                if (interstitial.activity == null && interstitial.adMobInterstitialAd == null) {
                    return;
                }
                try {
                    // A non-cancelable loading dialog stays up for one second. It is dismissed by
                    // a main-looper post, whether or not an ad shows.
                    ProgressDialog dialog = new ProgressDialog(interstitial.activity);
                    dialog.setMessage(interstitial.activity.getString(R.string.loading_ad));
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 1000L);
                    // Counter and timer restart before the show, whether or not an ad is ready.
                    // The next show then needs the interval to pass or counterLimit minus 1 more
                    // counting calls.
                    interstitial.counter = 1;
                    interstitial.nextShowTime = System.currentTimeMillis() + AdTiming.intervalMillis.intValue();
                    String message;
                    switch (interstitial.adNetwork) {
                        case "admob":
                        case "fan_bidding_admob": {
                            FullScreenAd adMobAd = interstitial.adMobInterstitialAd;
                            // With no ad ready, the call requests a new one instead of showing, so
                            // the user sees only the dialog.
                            if (adMobAd != null) {
                                adMobAd.show(interstitial.activity);
                                message = "admob interstitial not null";
                            } else {
                                interstitial.reloadInterstitialAd();
                                message = "admob interstitial null";
                            }
                            Log.d("AdNetwork", message);
                            break;
                        }
                        case "google_ad_manager":
                        case "fan_bidding_ad_manager": {
                            FullScreenAd adManagerAd = interstitial.adManagerInterstitialAd;
                            if (adManagerAd != null) {
                                adManagerAd.show(interstitial.activity);
                                message = "ad manager interstitial not null";
                            } else {
                                interstitial.reloadInterstitialAd();
                                message = "ad manager interstitial null";
                            }
                            Log.d("AdNetwork", message);
                            break;
                        }
                        default:
                            break;
                    }
                } catch (Exception e) {
                }
            }
            // Logged on both the counting and the showing paths.
            Log.d("AdNetwork", "Current counter : " + interstitial.counter);
        }
    }
}
