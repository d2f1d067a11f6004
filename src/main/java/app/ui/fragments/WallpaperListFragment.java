/*
 * Shows one paged wallpaper list whose sort order and filter come from the fragment's arguments.
 * onCreate reads those arguments, and onCreateView builds the views, the FavoriteManager cache and
 * the adapter, then calls loadPage(1). loadPage shows progress and runs PostListRequest off the
 * main thread. The WallpaperCallback it enqueues updates the screen through showPosts, showFailed,
 * showNoItems and setRefreshing. The public fields are the state shared with those helper classes:
 * the sort order also chooses the cache table, and currentCall lets onDestroy cancel a pending
 * request. onAttach must store the activity before onCreateView uses it, which the fragment
 * lifecycle ensures.
 */
package app.ui.fragments;

import app.ui.listeners.CrashReportTaskHandler;
import app.ui.listeners.ViewDispatchClickListener;
import app.ui.listeners.CallbackDispatcher;
import app.ui.listeners.DelegatingCallback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.materialwallpaper.callbacks.CallbackWallpaper;
import com.app.materialwallpaper.models.Wallpaper;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import app.adapters.WallpaperAdapter;
import config.AdConfig;
import config.AppPrefs;
import database.FavoriteManager;

public class WallpaperListFragment extends Fragment {
	public static final int INITIAL_PAGE = 0;
	public RecyclerView recyclerView;
	public WallpaperAdapter adapter;
	public SwipeRefreshLayout swipeRefresh;
	public ShimmerFrameLayout shimmerView;
	public View rootView;
	/**
	 * The page number of the last failure, set by WallpaperCallback; 0 until a failure.
	 */
	public int failedPage = 0;
	public AppPrefs settings;
	public AdConfig adConfig;
	/**
	 * Written from the server's total count on each successful response.
	 */
	public int totalCount = 0;
	/**
	 * The last page that loaded successfully; 0 before the first success.
	 */
	public int loadedPage = 0;
	public String filter;
	public String sortOrder;
	public Activity activity;
	/**
	 * Set by PostListRequest on a background thread and read by onDestroy to cancel the request.
	 */
	public Call<CallbackWallpaper> currentCall = null;
	/**
	 * Handed to the adapter when the adapter is constructed in onCreateView.
	 */
	public ArrayList items = new ArrayList();
	public FavoriteManager database;

	public WallpaperListFragment() {
		// Required empty public constructor
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		rootView = inflater.inflate(com.Werwolf.wallpaper.Walls.and.Papers.R.layout.fragment_wallpaper, container, false);
		// set the flag once and let the host refresh while the fragment is added and shown
		setHasOptionsMenu(true);
		database = new FavoriteManager(activity);
		settings = new AppPrefs(activity);
		adConfig = new AdConfig(activity);
		SharedPreferences preferences = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
		preferences.edit();
		SharedPreferences appSetting = activity.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = appSetting.edit();

		long date = System.currentTimeMillis();

		swipeRefresh = rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.swipe_refresh_layout);
		swipeRefresh.setColorSchemeResources(com.Werwolf.wallpaper.Walls.and.Papers.R.color.colorPrimary);

		shimmerView = rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.shimmer_view_container);

		View shimmer2Col = rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.view_shimmer_2_columns);
		View shimmer3Col = rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.view_shimmer_3_columns);
		View shimmer2ColSquare = rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.view_shimmer_2_columns_square);
		View shimmer3ColSquare = rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.view_shimmer_3_columns_square);

		// Only the 3-column setting shows the 3-column placeholder; every other value shows the
		// 2-column one.
		if (settings.getWallpaperColumns() == 3) {
			shimmer3Col.setVisibility(View.VISIBLE);
		} else {
			shimmer2Col.setVisibility(View.VISIBLE);
		}

		recyclerView = rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.recyclerView);
		// The grid's span count follows the same column setting that sets the page size in
		// PostListRequest.
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(settings.getWallpaperColumns(), StaggeredGridLayoutManager.VERTICAL));
		adapter = new WallpaperAdapter(activity, recyclerView, items);
		recyclerView.setAdapter(adapter);
		adapter.clickListener = new DelegatingCallback(this);
		recyclerView.addOnScrollListener(new WallpaperScrollListener());
		adapter.onLoadMoreListener = new CallbackDispatcher(this);

		swipeRefresh.setOnRefreshListener(new CrashReportTaskHandler(2,this));
		// load first page
		loadPage(1);

		return rootView;
	}

	// read the order and the filter from the arguments
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When getArguments() is null, both fields become empty strings. An empty sortOrder matches no case in
		// WallpaperCallback, so nothing is cached or read back.
		sortOrder = (getArguments() != null ? getArguments().getString("order") : "");
		filter = (getArguments() != null ? getArguments().getString("filter") : "");

	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		setRefreshing(false);
		// cancel is called only once the call has been enqueued; a call that has not been built
		// yet leaves currentCall null.
		if (currentCall != null) {
			if (currentCall.isExecuted()) {
				currentCall.cancel();
			}
		}
		// Requires onCreateView to have run, since shimmerView is assigned there.
		shimmerView.stopShimmer();
	}

	@Override
	public final void onResume() {
		super.onResume();

	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		activity = (Activity) context;

	}

	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
	}

	public final void showPosts(List<Wallpaper> postList) {
		// With native ads off, the switch runs on the empty string and reaches the default. With
		// them on, the four known ad types add the posts with ads; any other type falls back to
		// setItems.
		switch (adConfig.getNativeAdStatus() == 0 ? "" : adConfig.getAdType()) {
			case "admob":
				adapter.addWithAds(postList);
				break;
			case "startapp":
				adapter.addWithAds(postList);
				break;
			case "fan":
				adapter.addWithAds(postList);
				break;
			case "google_ad_manager":
				adapter.addWithAds(postList);
				break;
			default:
				adapter.setItems(postList);
				break;
		}
	}

	public final void loadPage(int requestedPage) {
		// Clears both the error and no-items states first, so a retry or a later page starts from
		// a visible list.
		showFailed("", false);
		showNoItems(false);

		// Page 1 uses the swipe spinner and the shimmer; later pages use the adapter's loading row
		// instead.
		if (requestedPage == 1) {
			setRefreshing(true);
		} else {
			adapter.showLoading();
		}

		AsyncTask.execute(new PostListRequest(this, requestedPage));
	}

	public final void showFailed(String message, boolean show) {
		View failedView = rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.lyt_failed);
		TextView failedMessage = rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.failed_message);
		failedMessage.setText(message);
		if (show) {
			recyclerView.setVisibility(View.GONE);
			failedView.setVisibility(View.VISIBLE);
		} else {
			recyclerView.setVisibility(View.VISIBLE);
			failedView.setVisibility(View.GONE);
		}
		// The retry listener is set again on each call, including calls that only hide the view.
		rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.failed_retry).setOnClickListener(new ViewDispatchClickListener(1,this));
	}

	public final void showNoItems(boolean show) {
		View noItemView = rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.lyt_no_item);
		TextView noItemMessage = rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.no_item_message);
		noItemMessage.setText(com.Werwolf.wallpaper.Walls.and.Papers.R.string.msg_no_item);
		if (show) {
			recyclerView.setVisibility(View.GONE);
			noItemView.setVisibility(View.VISIBLE);
		} else {
			recyclerView.setVisibility(View.VISIBLE);
			noItemView.setVisibility(View.GONE);
		}

	}

	/**
	 * Turning off takes effect at once. Turning on is posted to the swipe layout's queue as a
	 * RefreshUiRunnable, which also shows and starts the shimmer.
	 */
	public final void setRefreshing(final boolean refreshing) {
		if (!refreshing) {
			swipeRefresh.setRefreshing(refreshing);
			shimmerView.setVisibility(View.GONE);
			shimmerView.stopShimmer();

		}else {
			swipeRefresh.post(new RefreshUiRunnable(this, refreshing));
		}
	}

}
