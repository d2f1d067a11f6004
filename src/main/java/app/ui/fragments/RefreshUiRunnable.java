/*
 * Posted by setRefreshing(true). It sets the swipe spinner and shows and starts the shimmer
 * placeholder.
 */
package app.ui.fragments;

import android.view.View;

public final class RefreshUiRunnable implements Runnable {
	public final WallpaperListFragment fragment;
	public final boolean refreshing;
	public RefreshUiRunnable(WallpaperListFragment fragment, boolean refreshing) {
		this.fragment = fragment;
		this.refreshing = refreshing;
	}
	@Override
	public final void run() {
		fragment.swipeRefresh.setRefreshing(refreshing);
		fragment.shimmerView.setVisibility(View.VISIBLE);
		fragment.shimmerView.startShimmer();
	}
}
