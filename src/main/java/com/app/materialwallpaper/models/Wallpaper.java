/*
 * Gson model whose fields mirror the JSON keys. It is Serializable, so it can go in an Intent
 * extra.
 */
package com.app.materialwallpaper.models;

import java.io.Serializable;

/**
 * One wallpaper as the API sends it and as the cache tables store it. type is "upload" (the file
 * sits under the server's /upload/) or "url" (image_url is the address).
 */
public class Wallpaper implements Serializable {
    public String image_id;
    public String image_name;
    /**
     * WallpaperAdapter treats a null value as an ad slot, and a new Wallpaper() has it null.
     */
    public String image_upload;
    public String image_url;
    public String type;
    public String resolution;
    public String size;
    public String mime;
    public long views;
    public long downloads;
    public String tags;
    public String category_id;
    public String category_name;
    public String featured;
    public String last_update;
}
