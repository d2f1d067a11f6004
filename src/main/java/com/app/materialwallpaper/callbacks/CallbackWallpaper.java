/*
 * Gson model of a wallpaper page. When their keys are absent, count_total stays -1 and posts stays
 * empty.
 */
package com.app.materialwallpaper.callbacks;

import com.app.materialwallpaper.models.Wallpaper;

import java.util.ArrayList;
import java.util.List;

public class CallbackWallpaper {
    public String status = "";
    public int count_total = -1;
    public List<Wallpaper> posts = new ArrayList<>();
}
