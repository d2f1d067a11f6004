package app.ui.listeners;

import com.app.materialwallpaper.activities.ActivitySearch;

/**
 * Same as SearchRunnable, but the page is always 1.
 */
public final class SearchPageOneRunnable implements Runnable {
    public final ActivitySearch activity;
    public final int page;
    public final String query;

    @Override
    public void run() {
        // A tag launch searches without passing loadWallpaperPage, so its query is stored here.
        this.activity.suggestionAdapter.addRecentSearch(this.query);
        this.activity.fetchWallpapers(this.page, this.query);
    }

    public SearchPageOneRunnable(ActivitySearch activity, String query) {
        this.activity = activity;
        this.page = 1;
        this.query = query;
    }
}
