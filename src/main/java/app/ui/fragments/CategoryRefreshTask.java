/*
 * Applies the start of the loading state once the refresh layout runs this task, as posted by
 * CategoryFragment.setLoading(true). It sets the refresh spinner to the given flag, then shows the
 * shimmer placeholder and starts it.
 */
package app.ui.fragments;

import android.view.View;

public final class CategoryRefreshTask implements Runnable {
    public final CategoryFragment fragment;
    public final boolean refreshing;
    @Override
    public final void run() {
        CategoryFragment fragment = this.fragment;
        boolean refreshing = this.refreshing;
        fragment.refreshLayout.setRefreshing(refreshing);
        fragment.shimmerView.setVisibility(View.VISIBLE);
        fragment.shimmerView.startShimmer();
    }
    public CategoryRefreshTask(CategoryFragment categoryFragment, boolean refreshing) {
        this.fragment = categoryFragment;
        this.refreshing = refreshing;
    }
}
