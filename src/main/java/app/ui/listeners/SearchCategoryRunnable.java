/*
 * Deferred category search. It builds an API client for the stored base URL and keeps the call on
 * callbackCallCategory. It then enqueues the call with SearchCategoryCallback, so the response is
 * handled asynchronously.
 */
package app.ui.listeners;

import com.app.materialwallpaper.activities.ActivitySearch;

import api.ApiClient;

public final class SearchCategoryRunnable implements Runnable {
    public final ActivitySearch activity;
    public final String query;

    @Override
    public void run() {
        ActivitySearch activity = this.activity;
        activity.callbackCallCategory = ApiClient.createApi(activity.prefs.getBaseUrl()).getSearchCategory(this.query);
        activity.callbackCallCategory.enqueue(new SearchCategoryCallback(activity));
    }

    public SearchCategoryRunnable(ActivitySearch activity, String query) {
        this.activity = activity;
        this.query = query;
    }
}
