/*
 * Sets the category screen's swipe indicator to the stored state, then shows and starts its
 * shimmer placeholder; the shimmer starts even when refreshing is false.
 */
package app.ui.listeners;

import android.view.View;

import com.app.materialwallpaper.activities.ActivityCategoryDetails;

public final class RefreshingRunnable implements Runnable {

    public final ActivityCategoryDetails activity;
    public final boolean refreshing;

    public RefreshingRunnable(ActivityCategoryDetails activity, boolean refreshing) {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        activity.swipeRefresh.setRefreshing(refreshing);
        activity.shimmerContainer.setVisibility(View.VISIBLE);
        activity.shimmerContainer.startShimmer();
    }
}
