/*
 * Receives the result of the call that PostListRequest enqueued for one page and updates the
 * owning WallpaperListFragment through its public fields and methods. Both paths map the
 * fragment's sortOrder to a local cache table through the same set of string cases. On success the
 * posts are shown and written to that table, and loadedPage advances. On failure, page 1 falls
 * back to the cached rows, and the error view appears only when the cache is empty.
 */
package app.ui.fragments;

import android.util.Log;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.callbacks.CallbackWallpaper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles one page's result. On success it shows the posts and caches them in the table picked
 * from sortOrder. When the first page fails it shows that table's cached posts instead; a failed
 * later page keeps the list as it is.
 */
public final class WallpaperCallback implements Callback<CallbackWallpaper> {

	public final WallpaperListFragment fragment;
	/**
	 * The page this call asked for. It decides between falling back and keeping the list, between
	 * clearing the table and appending to it, and what loadedPage becomes.
	 */
	public final int requestedPage;

	public WallpaperCallback(WallpaperListFragment fragment, int page) {
		this.fragment = fragment;
		this.requestedPage = page;
	}

	@Override
	public final void onFailure(Call<CallbackWallpaper> call, Throwable t) {
		WallpaperListFragment fragment = this.fragment;
		int pageToRequest = requestedPage;
		// The spinner and shimmer stop first on every failure, including the later-page and
		// unknown-order paths that return early.
		fragment.setRefreshing(false);
		// A later page keeps the list as it is: the cache holds only rows already shown, so
		// appending it would list them twice. The loading row goes; the next scroll asks again.
		if (pageToRequest > 1) {
			fragment.adapter.setLoaded();
			return;
		}
		ArrayList posts;
		String tableName;
		boolean show = true;
		// Each case reads the cache and shows it before checking whether it was empty.
		switch (fragment.sortOrder){
			case "ORDER BY g.id DESC":
				tableName = "tbl_recent";
				posts = fragment.database.getCachedPosts(tableName);
				fragment.showPosts(posts);

				// An empty cache shows the error view only when the call was not cancelled, so a
				// cancel from onDestroy shows no error.
				if((posts.size() == 0) && !call.isCanceled()) {
					try{
						fragment.failedPage = pageToRequest;
						fragment.adapter.clearItems();
						fragment.setRefreshing(false);
						// failedPage keeps the page that failed. requireContext throws
						// IllegalStateException when the fragment has no context, and the catch
						// absorbs that.
						fragment.showFailed(fragment.requireContext().getString(R.string.failed_text), show);
					}catch(Exception ignored){}
				}
				return;
			case "AND g.featured = 'yes' ORDER BY g.last_update DESC":
				tableName = "tbl_featured";
				posts = fragment.database.getCachedPosts(tableName);
				fragment.showPosts(posts);

				if((posts.size() == 0) && !call.isCanceled()) {
					try{
						fragment.failedPage = pageToRequest;
						fragment.adapter.clearItems();
						fragment.setRefreshing(false);
						fragment.showFailed(fragment.requireContext().getString(R.string.failed_text), show);
					}catch(Exception ignored){}
				}
				return;
			case "ORDER BY g.view_count DESC":
				tableName = "tbl_popular";
				posts = fragment.database.getCachedPosts(tableName);
				fragment.showPosts(posts);
				if((posts.size() == 0) && !call.isCanceled()) {
					try{
						fragment.failedPage = pageToRequest;
						fragment.adapter.clearItems();
						fragment.setRefreshing(false);
						fragment.showFailed(fragment.requireContext().getString(R.string.failed_text), show);
					}catch(Exception ignored){}
				}
				return;
			// The trailing space makes this key distinct from the "ORDER BY g.id DESC" case, so it
			// selects tbl_gif instead of tbl_recent.
			case "ORDER BY g.id DESC ":
				tableName = "tbl_gif";
				posts = fragment.database.getCachedPosts(tableName);
				fragment.showPosts(posts);
				if((posts.size() == 0) && !call.isCanceled()) {
					try{
						fragment.failedPage = pageToRequest;
						fragment.adapter.clearItems();
						fragment.setRefreshing(false);
						fragment.showFailed(fragment.requireContext().getString(R.string.failed_text), show);
					}catch(Exception ignored){}
				}
				return;
			case "ORDER BY RAND()":
				tableName = "tbl_random";
				posts = fragment.database.getCachedPosts(tableName);
				fragment.showPosts(posts);
				if((posts.size() == 0) && !call.isCanceled()) {
					try{
						fragment.failedPage = pageToRequest;
						fragment.adapter.clearItems();
						fragment.setRefreshing(false);
						fragment.showFailed(fragment.requireContext().getString(R.string.failed_text), show);
					}catch(Exception ignored){}
				}
				return;
			// An order that matches no case, such as the empty string set when there are no
			// arguments, reads no cache and leaves the list as it is.
			default:
				break;
		}
	}

	@Override
	public final void onResponse(Call<CallbackWallpaper> call, Response<CallbackWallpaper> response) {
		CallbackWallpaper resp = response.body();
		Log.e("TAG", "onResponse: status" + (resp != null ? resp.status : response.code()));
		// A null body or any status other than "ok" goes straight to the error view without
		// consulting the cache.
		if (resp != null && resp.status.equals("ok")) {
			WallpaperListFragment fragment = this.fragment;
			// Stores the server's total count on the fragment.
			fragment.totalCount = resp.count_total;
			fragment.showPosts(resp.posts);
			fragment.setRefreshing(false);
			// An empty page hides the list and shows the no-items view, even though the response
			// succeeded.
			if (resp.posts.size() == 0) {
				fragment.showNoItems(true);
			}
			// Stays empty when sortOrder matches no case, and then the second switch saves
			// nothing.
			String tableName = "";
			switch (fragment.sortOrder) {
				case "ORDER BY g.id DESC":
					tableName = "tbl_recent";
					break;
				case "AND g.featured = 'yes' ORDER BY g.last_update DESC":
					tableName = "tbl_featured";
					break;
				case "ORDER BY g.view_count DESC":
					tableName = "tbl_popular";
					break;
				case "ORDER BY g.id DESC ":
					tableName = "tbl_gif";
					break;
				case "ORDER BY RAND()":
					tableName = "tbl_random";
					break;
			}
			switch (tableName) {
				case "tbl_recent":
					// Page 1 clears the table before saving, so the cache then holds exactly the
					// first page. Later pages are appended; after pages 1 and 2 it holds both.
					if (requestedPage == 1) {
						fragment.database.clearTable(tableName);
						fragment.database.savePosts(tableName, resp.posts);
					} else {
						fragment.database.savePosts(tableName, resp.posts);
					}
					break;
				case "tbl_featured":
					if (requestedPage == 1) {
						fragment.database.clearTable(tableName);
						fragment.database.savePosts(tableName, resp.posts);
					} else {
						fragment.database.savePosts(tableName, resp.posts);
					}
					break;
				case "tbl_random":
					if (requestedPage == 1) {
						fragment.database.clearTable(tableName);
						fragment.database.savePosts(tableName, resp.posts);
					} else {
						fragment.database.savePosts(tableName, resp.posts);
					}
					break;
				case "tbl_popular":
					if (requestedPage == 1) {
						fragment.database.clearTable(tableName);
						fragment.database.savePosts(tableName, resp.posts);
					} else {
						fragment.database.savePosts(tableName, resp.posts);
					}
					break;
				case "tbl_gif":
					if (requestedPage == 1) {
						fragment.database.clearTable(tableName);
						fragment.database.savePosts(tableName, resp.posts);
					} else {
						fragment.database.savePosts(tableName, resp.posts);
					}
					break;
			}
			// Set only on success, so a failed page leaves loadedPage at the last page that
			// succeeded.
			fragment.loadedPage = requestedPage;
		} else {
			WallpaperListFragment fragment = this.fragment;
			int pageToRequest = requestedPage;
			try {
				// The server answered without status "ok" or with no body. This path records the
				// failure and shows the error view, as an empty cache does in onFailure.
				fragment.failedPage = pageToRequest;
				fragment.adapter.clearItems();
				fragment.setRefreshing(false);
				fragment.showFailed(fragment.requireContext().getString(R.string.failed_text), true);
			} catch (Exception ignored) {}
		}
	}

}
