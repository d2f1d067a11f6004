/*
 * Gson model of one category. It is Serializable, so it can be put in an Intent extra.
 */
package com.app.materialwallpaper.models;

import java.io.Serializable;

public class Category implements Serializable {
    public String category_id;
    public String category_name;
    public String category_image;
    public String total_wallpaper;
}
