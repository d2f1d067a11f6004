/*
 * Wraps the private "settings" preferences: each getter falls back to a default when its key is
 * unset, and setDarkTheme is the only writer here.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's "settings" preferences: theme, server address, wallpaper columns and sort choice.
 */
public class AppPrefs {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AppPrefs(Context context) {
        this.preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    public Boolean isDarkTheme() {
        return preferences.getBoolean("theme", false);
    }

    public void setDarkTheme(Boolean darkTheme) {
        // putBoolean takes a primitive, so a null argument throws NullPointerException on
        // unboxing; apply writes to disk in the background, but isDarkTheme sees the new value at
        // once.
        editor.putBoolean("theme", darkTheme);
        editor.apply();
    }

    public String getBaseUrl() {
        return preferences.getString("base_url", "http://10.0.2.2/material_wallpaper");
    }

    public Integer getWallpaperColumns() {
        return preferences.getInt("wallpaper_columns", 2);
    }

    public int getColumnChoice(int defaultChoice) {
        return preferences.getInt("display_position", defaultChoice);
    }

    public Integer getSortOrder() {
        return preferences.getInt("sort_act", 0);
    }
}
