/*
 * Gson model of a category answer. Keys missing from the JSON keep these defaults.
 */
package com.app.materialwallpaper.callbacks;

import com.app.materialwallpaper.models.Category;

import java.util.ArrayList;
import java.util.List;

public class CallbackCategory {
    public String status = "";
    public List<Category> categories = new ArrayList<>();
}
