/*
 * Gson model whose field names match the JSON keys. The last-update value is kept as the string
 * sent.
 */
package com.app.materialwallpaper.models;

/**
 * Where ads are placed: each flag is 1 for on, 0 for off.
 */
public class AdStatus {
    public int banner_ad_on_home_page;
    public int banner_ad_on_search_page;
    public int banner_ad_on_wallpaper_detail;
    public int banner_ad_on_wallpaper_by_category;
    public int interstitial_ad_on_wallpaper_detail;
    public int native_ad_on_wallpaper_list;
    public String last_update_ads_status;
}
