/*
 * Runs off the main thread, from loadPage through AsyncTask.execute. It builds the wallpaper API
 * call for one page from the fragment's settings, filter and sort order, then enqueues it with a
 * WallpaperCallback bound to the same page.
 */
package app.ui.fragments;

import android.util.Log;

import api.ApiClient;

public final class PostListRequest implements Runnable {

	public final WallpaperListFragment fragment;
	public final int requestedPage;

	public PostListRequest(WallpaperListFragment fragment, int page) {
		this.fragment = fragment;
		this.requestedPage = page;
	}

	@Override
	public final void run() {
		WallpaperListFragment fragment = this.fragment;
		int pageToRequest = requestedPage;
		Log.e("TAG", "requestListPostApi: url" + fragment.settings.getBaseUrl());
		// The page size matches the column count: with 3 columns, 21 fills 7 full rows; otherwise
		// 20 is used, which fills 10 rows of 2.
		fragment.currentCall = ApiClient.createApi(fragment.settings.getBaseUrl()).getWallpapers(
				pageToRequest,
				fragment.settings.getWallpaperColumns() == 3 ? 21 : 20,
				fragment.filter,
				fragment.sortOrder
		);
		WallpaperListFragment fragment1 = fragment;
		int page = pageToRequest;
		// The call is kept on the fragment so that onDestroy can cancel it.
		fragment1.currentCall.enqueue(new WallpaperCallback(fragment1, page));
	}
}
