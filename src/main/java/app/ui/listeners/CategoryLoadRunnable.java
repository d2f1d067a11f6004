/*
 * Chooses the category-detail request for one page from the stored column count and sort order. It
 * stores the request on the activity's call field and enqueues it with a WallpaperFetchCallback
 * for the same page. Nothing is requested when the activity has no category or the category has no
 * id.
 */
package app.ui.listeners;

import com.app.materialwallpaper.activities.ActivityCategoryDetails;
import com.app.materialwallpaper.models.Category;
import com.app.materialwallpaper.rests.ApiInterface;

import api.ApiClient;

public final class CategoryLoadRunnable implements Runnable {
    public final int page;
    public final ActivityCategoryDetails activity;

    public CategoryLoadRunnable(
            ActivityCategoryDetails activity,
            int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void run() {
        ActivityCategoryDetails receiver = this.activity;
        int page = this.page;

        // A new API client is built from the stored base URL on every run.
        ApiInterface api = ApiClient.createApi(receiver.prefs.getBaseUrl());
        Category category = receiver.category;
        // Without a category id the method returns without enqueuing anything, so neither
        // WallpaperFetchCallback method runs for this page.
        if (category != null && category.category_id != null) {
            int columns = receiver.prefs.getWallpaperColumns();
            // Three columns request 21 items per page and any other column count requests 20; 21
            // fills seven complete rows of three.
            if (columns == 3) {
                // Sort orders map to the same filter and ordering pair in both branches: 0 newest
                // id first, 1 featured only by last update, 2 by view count, 3 random, 4 GIF
                // images only with newest first.
                if (receiver.prefs.getSortOrder().intValue() == 0) {
                    Category category2 = receiver.category;
                    receiver.call = api.getCategoryDetails(page, 21, category2.category_id, "g.image_extension != 'all'", "ORDER BY g.id DESC");
                } else if (receiver.prefs.getSortOrder().intValue() == 1) {
                    Category category3 = receiver.category;
                    receiver.call = api.getCategoryDetails(page, 21, category3.category_id, "g.image_extension != 'all'", "AND g.featured = 'yes' ORDER BY g.last_update DESC");
                } else if (receiver.prefs.getSortOrder().intValue() == 2) {
                    Category category4 = receiver.category;
                    receiver.call = api.getCategoryDetails(page, 21, category4.category_id, "g.image_extension != 'all'", "ORDER BY g.view_count DESC");
                } else if (receiver.prefs.getSortOrder().intValue() == 3) {
                    Category category5 = receiver.category;
                    receiver.call = api.getCategoryDetails(page, 21, category5.category_id, "g.image_extension != 'all'", "ORDER BY RAND()");
                } else if (receiver.prefs.getSortOrder().intValue() == 4) {
                    Category category6 = receiver.category;
                    receiver.call = api.getCategoryDetails(page, 21, category6.category_id, "g.image_extension = 'image/gif'", "ORDER BY g.id DESC ");
                }
            } else if (receiver.prefs.getSortOrder().intValue() == 0) {
                Category category7 = receiver.category;
                receiver.call = api.getCategoryDetails(page, 20, category7.category_id, "g.image_extension != 'all'", "ORDER BY g.id DESC");
            } else if (receiver.prefs.getSortOrder().intValue() == 1) {
                Category category8 = receiver.category;
                receiver.call = api.getCategoryDetails(page, 20, category8.category_id, "g.image_extension != 'all'", "AND g.featured = 'yes' ORDER BY g.last_update DESC");
            } else if (receiver.prefs.getSortOrder().intValue() == 2) {
                Category category9 = receiver.category;
                receiver.call = api.getCategoryDetails(page, 20, category9.category_id, "g.image_extension != 'all'", "ORDER BY g.view_count DESC");
            } else if (receiver.prefs.getSortOrder().intValue() != 3) {
                if (receiver.prefs.getSortOrder().intValue() == 4) {
                    Category category10 = receiver.category;
                    receiver.call = api.getCategoryDetails(page, 20, category10.category_id, "g.image_extension = 'image/gif'", "ORDER BY g.id DESC ");
                }
            } else {
                Category category11 = receiver.category;
                receiver.call = api.getCategoryDetails(page, 20, category11.category_id, "g.image_extension != 'all'", "ORDER BY RAND()");
            }
            // The callback gets the same page number, which it needs to clear the cache on page 1
            // or to record a failed page.
            receiver.call.enqueue(new WallpaperFetchCallback(receiver, page));
        }
    }
}
