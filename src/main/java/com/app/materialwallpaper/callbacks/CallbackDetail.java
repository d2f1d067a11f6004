/*
 * Gson model of a single-wallpaper answer. wallpaper stays null when the key is absent.
 */
package com.app.materialwallpaper.callbacks;

import com.app.materialwallpaper.models.Wallpaper;

public class CallbackDetail {
    public String status = "";
    public Wallpaper wallpaper = null;
}
