/*
 * Deferred fetch of one page of wallpaper results for the stored query. Unlike the page-one
 * runnable, it does not record the query as a recent search.
 */
package app.ui.listeners;

import com.app.materialwallpaper.activities.ActivitySearch;

public final class SearchRunnable implements Runnable {
    public final ActivitySearch activity;
    public final int page;
    public final String query;

    @Override
    public void run() {
        this.activity.fetchWallpapers(this.page, this.query);
    }

    public SearchRunnable(ActivitySearch activity, int page, String query) {
        this.activity = activity;
        this.page = page;
        this.query = query;
    }
}
