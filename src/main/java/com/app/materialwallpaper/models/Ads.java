/*
 * Gson model whose fields take the JSON keys' names. They are grouped by ad network, with unit,
 * placement, zone and app ids held as strings.
 */
package com.app.materialwallpaper.models;

/**
 * Ad unit ids and intervals that the splash screen copies into the ad settings.
 */
public class Ads {
    public String ad_manager_banner_unit_id;
    public String ad_manager_interstitial_unit_id;
    public String ad_manager_native_unit_id;
    public String ad_manager_app_open_ad_unit_id;
    public String fan_banner_unit_id;
    public String fan_interstitial_unit_id;
    public String fan_native_unit_id;
    public String startapp_app_id;
    public String unity_game_id;
    public String unity_banner_placement_id;
    public String unity_interstitial_placement_id;
    public String applovin_banner_ad_unit_id;
    public String applovin_interstitial_ad_unit_id;
    public String applovin_native_ad_manual_unit_id;
    public String applovin_banner_zone_id;
    public String applovin_interstitial_zone_id;
    /**
     * The three ints are 0 when their keys are absent, since Gson leaves unset fields at the Java
     * default.
     */
    public int interstitial_ad_interval;
    public int native_ad_interval;
    public int native_ad_index;
}
