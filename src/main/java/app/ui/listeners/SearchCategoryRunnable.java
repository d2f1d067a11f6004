package app.ui.listeners;

import com.app.materialwallpaper.activities.ActivitySearch;

import app.rest.ApiClient;

public final class SearchCategoryRunnable implements Runnable {
    public final ActivitySearch activity;
    public final String query;

    @Override
    public void run() {
        ActivitySearch activity = this.activity;
        // A new client is built from the current base URL on each run. The call is kept on the
        // activity so it can be reached later.
        activity.categoryCall = ApiClient.create(activity.prefs.getBaseUrl()).getSearchCategory(this.query);
        activity.categoryCall.enqueue(new SearchCategoryCallback(activity));
    }

    public SearchCategoryRunnable(ActivitySearch activity, String query) {
        this.activity = activity;
        this.query = query;
    }
}
