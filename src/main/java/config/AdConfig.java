/*
 * Reads the ad settings from the private "ads_setting" preferences; every getter returns a fixed
 * default when its key is absent, so callers get "0", "none" or 0 until values have been written.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings that the splash screen stores in "ads_setting".
 */
public class AdConfig {

    public SharedPreferences preferences;
    /**
     * Created once with the preferences but used by no getter here; edits made through it take
     * effect only after apply or commit.
     */
    public SharedPreferences.Editor editor;

    public AdConfig(Context context) {
        this.preferences = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    public String getAdStatus() {
        return preferences.getString("ad_status", "0");
    }

    public String getAdType() {
        return preferences.getString("ad_type", "0");
    }

    public String getBackupAds() {
        return preferences.getString("backup_ads", "none");
    }

    public String getAdmobAdUnitId() {
        return preferences.getString("admob_app_open_ad_unit_id", "0");
    }

    public String getAdManagerAdUnitId() {
        return preferences.getString("ad_manager_app_open_ad_unit_id", "0");
    }

    public int getNativeAdStatus() {
        return preferences.getInt("native_ad_on_wallpaper_list", 0);
    }

    public int getNativeAdInterval() {
        return preferences.getInt("native_ad_interval", 0);
    }

    public int getInterstitialAdInterval() {
        return preferences.getInt("interstitial_ad_interval", 0);
    }

    /**
     * Returns the int stored under banner_ad_on_wallpaper_detail, or 0 when that key is unset.
     */
    public int getAdMode() {
        return preferences.getInt("banner_ad_on_wallpaper_detail", 0);
    }
}
