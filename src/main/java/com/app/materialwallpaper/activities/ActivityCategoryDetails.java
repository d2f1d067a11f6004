/*
 * Shows the wallpapers of one category in a staggered grid and loads them one page at a time.
 * onCreate reads the Category from the "key.EXTRA_OBJC" extra and sets up preferences, ads and the
 * adapter. It hands this activity to listener objects for item clicks, load-more, swipe-refresh,
 * search and sort, then requests page 1. loadWallpapers clears the failure and empty panels and
 * shows a loading state, then posts a CategoryLoadRunnable 100 ms later on the main looper. The
 * fields and the display methods are public so that those listener objects, which each receive
 * this activity, can reach them.
 */
package com.app.materialwallpaper.activities;

import app.ui.listeners.CategoryLoadRunnable;
import app.ui.listeners.CategoryRefreshHandler;
import app.ui.listeners.CrashReportTaskHandler;
import app.ui.listeners.DetailActionClickListener;
import app.ui.listeners.PageLoadHandler;
import app.ui.listeners.RefreshingRunnable;
import app.ui.listeners.RetryOrSearchClickListener;
import app.ui.listeners.SortOptionClickListener;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.WallpaperAdapter;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.callbacks.CallbackWallpaper;
import com.app.materialwallpaper.models.Category;
import com.app.materialwallpaper.models.Wallpaper;
import com.facebook.shimmer.ShimmerFrameLayout;


import app.wallpaper.AppUtils;
import app.wallpaper.AdController;

import config.AdConfig;
import config.AppPrefs;
import database.FavoriteManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ActivityCategoryDetails extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    /**
     * Retrofit request for the current page, or null; onDestroy cancels it only when it is
     * non-null and has already been executed.
     */
    public Call<CallbackWallpaper> call = null;

    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerContainer;
    public SwipeRefreshLayout swipeRefresh;

    public WallpaperAdapter adapter;

    public int totalCount = 0;
    public int failedPage = 0;
    /**
     * The adapter is constructed with this same list reference.
     */
    public ArrayList<Wallpaper> wallpapers = new ArrayList<>();
    public Category category;

    public String selectedSortName;

    public AdConfig adConfig;
    public AppPrefs prefs;
    public FavoriteManager favoritesDb;
    public AdController adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        prefs = new AppPrefs(this);
        adConfig = new AdConfig(this);

        if (prefs.isDarkTheme()) {
            AppUtils.applyNavigationBarTheme(this);
        } else {
            AppUtils.setLightNavigationBar(this);
        }

        setContentView(R.layout.activity_category_details);
        AppUtils.resetAppOpenToken(this);

        favoritesDb = new FavoriteManager(this);
        // Resets the stored "sort_act" value to 0 each time the screen is created; apply() updates
        // the in-memory preferences at once and writes to disk asynchronously.
        prefs.editor.putInt("sort_act", 0);
        prefs.editor.apply();
        // Null when the extra is missing; the toolbar title below checks for that before using it.
        category = (Category) getIntent().getSerializableExtra("key.EXTRA_OBJC");

        adManager = new AdController(this);
        // The banner setting comes from stored ad preferences and defaults to 0 when absent.
        adManager.loadBanner(adConfig.preferences.getInt("banner_ad_on_wallpaper_by_category", 0));
        int interstitialSetting = adConfig.preferences.getInt("interstitial_ad_on_click_wallpaper", 0);
        adConfig.getInterstitialAdInterval();
        adManager.loadInterstitial(interstitialSetting);

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        shimmerContainer = findViewById(R.id.shimmer_view_container);
        View shimmer2Columns = findViewById(R.id.view_shimmer_2_columns);
        View shimmer3Columns = findViewById(R.id.view_shimmer_3_columns);
        findViewById(R.id.view_shimmer_2_columns_square);
        findViewById(R.id.view_shimmer_3_columns_square);

        // A column setting of exactly 3 shows the three-column placeholder, and every other value
        // shows the two-column one. The grid below uses the raw value as its span count, so a
        // setting of 4 gives four columns behind a two-column placeholder.
        if (prefs.getWallpaperColumns() == 3) {
            shimmer3Columns.setVisibility(View.VISIBLE);
        } else {
            shimmer2Columns.setVisibility(View.VISIBLE);
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(prefs.getWallpaperColumns(), StaggeredGridLayoutManager.VERTICAL));

        adapter = new WallpaperAdapter(this, recyclerView, wallpapers);
        recyclerView.setAdapter(adapter);
        adapter.clickListener = new CrashReportTaskHandler(0, this);
        recyclerView.addOnScrollListener(new ScrollListener());

        adapter.onLoadMoreListener = new PageLoadHandler(0, this);
        swipeRefresh.setOnRefreshListener(new CategoryRefreshHandler(this));
        // The first page is requested before the toolbar is set up. The load is posted with a
        // delay on the main thread, so it cannot run until onCreate has returned.
        loadWallpapers(1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (prefs.isDarkTheme()) {
            AppUtils.applyToolbarColor(this, toolbar);
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }

        TextView toolbarTitle = findViewById(R.id.title_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            if (this.category != null ) {
                // Concatenating with "" turns a null category_name into the text "null" rather
                // than throwing.
                toolbarTitle.setText("" + this.category.category_name);
            }
        }

        findViewById(R.id.btn_search).setOnClickListener(
                new DetailActionClickListener(this, 0));
        findViewById(R.id.btn_sort).setOnClickListener(new SortOptionClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        adConfig.preferences.getInt("banner_ad_on_wallpaper_by_category", 0);
        adManager.checkIronSource();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        adManager.clearBannerAds();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the refresh indicator and hides the shimmer so that no loading state is left
        // running after destruction.
        setLoading(false);
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
        shimmerContainer.stopShimmer();
        adManager.clearBannerAds();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    public final void showWallpapers(List<Wallpaper> items) {
        // Native ads are mixed in only when the native status is nonzero and the ad type is one of
        // the four listed networks. For example, status 1 with "admob" calls addWithAds and
        // returns. Status 0, or any other type, falls through to setItems.
        if (adConfig.getNativeAdStatus() != 0) {
            switch (adConfig.getAdType()) {
                case "startapp":
                case "admob":
                case "google_ad_manager":
                case "fan":
                    adapter.addWithAds(items);
                    return;
                default:
                    break;
            }
        }
        adapter.setItems(items);
    }

    public final void loadWallpapers(int page) {
        // Hiding both panels also makes the RecyclerView visible again, because each method sets
        // it to VISIBLE on the hide path.
        showFailed("", false);
        showNoItem(false);

        // Page 1 uses the full-screen loading state; later pages show the adapter's own loading
        // row instead.
        if (page == 1) {
            setLoading(true);
        } else {
            adapter.showLoading();
        }

        new Handler(getMainLooper()).postDelayed(
                new CategoryLoadRunnable(this, page), 100);
    }

    public final void showFailed(String message, boolean show) {
        // The message text is set even when the panel is being hidden, and the retry listener is
        // attached again on every call.
        final View lytFailed = findViewById(R.id.lyt_failed);
        ((TextView) findViewById(R.id.failed_message)).setText(message);

        if (show) {
            recyclerView.setVisibility(View.GONE);
            lytFailed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lytFailed.setVisibility(View.GONE);
        }

        findViewById(R.id.failed_retry).setOnClickListener(new RetryOrSearchClickListener(this, 0));
    }

    public final void showNoItem(boolean show) {
        final View lytNoItem = findViewById(R.id.lyt_no_item);
        ((TextView) findViewById(R.id.no_item_message)).setText(R.string.msg_no_item);

        if (show) {
            recyclerView.setVisibility(View.GONE);
            lytNoItem.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lytNoItem.setVisibility(View.GONE);
        }
    }

    /**
     * Turning loading on is posted to the view's queue instead of being done at once. Turning it
     * off acts immediately: it stops the refresh indicator, hides the shimmer container and stops
     * its animation.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            swipeRefresh.post(new RefreshingRunnable(this, loading));
        } else {
            swipeRefresh.setRefreshing(loading);
            shimmerContainer.setVisibility(View.GONE);
            shimmerContainer.stopShimmer();
        }
    }
}
