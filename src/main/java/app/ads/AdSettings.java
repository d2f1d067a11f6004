/*
 * Holds an activity and three string settings for ad status, ad type and backup ads, each starting
 * as an empty string.
 */
package app.ads;

import android.app.Activity;

public final class AdSettings {

    public Activity activity;
    public String adStatus;
    public String adType;
    public String backupAds;

    public AdSettings(Activity activity) {
        this.adStatus = "";
        this.adType = "";
        this.backupAds = "";
        this.activity = activity;
    }
}
