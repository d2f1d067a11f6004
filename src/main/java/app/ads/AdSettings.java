package app.ads;

import android.app.Activity;

public final class AdSettings {

    public Activity activity;
    public String adUnitId;
    public String title;
    public String subtitle;

    /**
     * Strings start empty rather than null, so callers can read them before assignment.
     */
    public AdSettings(Activity activity) {
        this.adUnitId = "";
        this.title = "";
        this.subtitle = "";
        this.activity = activity;
    }
}
