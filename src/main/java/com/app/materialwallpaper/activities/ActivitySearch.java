/*
 * Runs a search screen that looks up wallpapers or categories from a typed query, or from a "tags"
 * intent extra that starts a wallpaper search at once. onCreate wires the views, picks the
 * wallpaper or category mode from the "key.EXTRA_OBJC" extra, loads the recent-search suggestions
 * and sets up banner and interstitial ads. loadWallpaperPage and searchCategories check the
 * trimmed query, start a loading state and post a runnable to the main looper 100 ms later.
 * fetchWallpapers sends the paged request, and its callback fills the wallpaper adapter or shows
 * the error or empty views. Both modes share one error layout and one empty layout, so each show
 * call also switches its list's visibility.
 */
package com.app.materialwallpaper.activities;

import app.ui.listeners.ClearTextClickListener;
import app.ui.listeners.CallbackDispatcher;
import app.ui.listeners.CrashReportTaskHandler;
import app.ui.listeners.PageLoadHandler;
import app.ui.listeners.RetryOrSearchClickListener;
import app.ui.listeners.SearchActionListener;
import app.ui.listeners.SearchCategoryRunnable;
import app.ui.listeners.SearchClickListener;
import app.ui.listeners.SearchEditorListener;
import app.ui.listeners.SearchPageOneRunnable;
import app.ui.listeners.SearchRunnable;
import app.ui.listeners.SearchTextWatcher;
import app.ui.listeners.SearchTouchListener;
import app.ui.listeners.SearchTypeCheckListener;
import app.ui.listeners.SplashAdHandler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapters.CategoryAdapter;
import app.adapters.RecentSearchAdapter;
import app.adapters.WallpaperAdapter;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.callbacks.CallbackCategory;
import com.app.materialwallpaper.callbacks.CallbackWallpaper;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;


import app.wallpaper.AdController;
import app.wallpaper.AppUtils;
import app.wallpaper.GridSpacingItemDecoration;

import config.AdConfig;
import config.AppPrefs;

import api.ApiClient;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its fields are public, and the listener and runnable objects below are built with this activity.
 */
public class ActivitySearch extends AppCompatActivity {

    public static final int DEFAULT_PAGE_INDEX = 0;
    /**
     * Overwritten with count_total from every response whose status is "ok".
     */
    public int totalCount = 0;
    /**
     * Page number that showSearchError stores when a request fails or its status is not "ok".
     */
    public int failedPage = 0;
    /**
     * Replaced by each fetchWallpapers call, so it holds only the newest request.
     */
    public Call<CallbackWallpaper> callbackCallGetSearch = null;
    public Call<CallbackCategory> callbackCallCategory = null;
    public String searchQuery = "";

    public RecyclerView recyclerViewWallpaper;
    public RecyclerView recyclerViewCategory;
    public RecyclerView recyclerViewSuggestion;
    public LinearLayout layoutSuggestion;

    /**
     * Holds "0" in wallpaper mode and "1" in category mode. The show methods set it before the
     * SearchTextWatcher is attached in onCreate, so the first setText is not seen by that watcher.
     */
    public EditText etIndex;
    public EditText etSearch;
    public ImageButton btClear;
    /**
     * Raw list passed to WallpaperAdapter when it is built, so the adapter and this field refer to
     * the same list.
     */
    public ArrayList wallpapers = new ArrayList<>();
    public ArrayList categories = new ArrayList<>();
    public WallpaperAdapter wallpaperAdapter;
    public CategoryAdapter categoryAdapter;
    public RecentSearchAdapter suggestionAdapter;
    public ShimmerFrameLayout shimmerLayout;
    public RelativeLayout layoutShimmerWallpaper;
    public RelativeLayout layoutShimmerCategory;
    /**
     * Read from the intent. The equals check in onCreate needs it to be non-null, so the launching
     * intent must carry this extra.
     */
    public String searchType;
    public RadioGroup rfGroup;
    public CoordinatorLayout coordinatorLayout;
    public AppPrefs prefs;
    public AdConfig myAd;
    public AdController adController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        myAd = new AdConfig(this);
        prefs = new AppPrefs(this);
        // The navigation bar styling follows the stored dark-theme preference. The toolbar below
        // does the same.
        if (prefs.isDarkTheme()) {
            AppUtils.applyNavigationBarTheme(this);
        } else {
            AppUtils.setLightNavigationBar(this);
        }
        setContentView(R.layout.activity_search);

        AppUtils.resetAppOpenToken(ActivitySearch.this);

        // --------- Extract Intent Extras
        Intent intent = getIntent();
        searchType = intent.getStringExtra("key.EXTRA_OBJC");

        // --------- Initializing Views etc
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        layoutShimmerWallpaper = findViewById(R.id.view_shimmer_wallpaper);
        layoutShimmerCategory = findViewById(R.id.view_shimmer_category);
        rfGroup = findViewById(R.id.radioGroupSearch);
        etIndex = findViewById(R.id.edt_index);
        recyclerViewWallpaper = findViewById(R.id.recycler_view_wallpaper);
        recyclerViewCategory = findViewById(R.id.recycler_view_category);
        recyclerViewSuggestion = findViewById(R.id.recycler_view_suggestion);
        layoutSuggestion = findViewById(R.id.lyt_suggestion);
        etSearch = findViewById(R.id.et_search);
        btClear = findViewById(R.id.bt_clear);
        btClear.setVisibility(View.GONE);
        shimmerLayout = findViewById(R.id.shimmer_view_container);
        // searchTextWatcher is an instance field, so it is already built when onCreate reaches
        // this line.
        etSearch.addTextChangedListener(searchTextWatcher);


        // --------- Perform Search | Search from Tags
        if (intent.hasExtra("tags")) {
            // A tag launch clears the suggestions, error and empty views, writes the tag into the
            // field, then reads it back trimmed. A tag made only of spaces therefore ends in the
            // Snackbar branch.
            searchQuery = intent.getStringExtra("tags");
            hideKeyboard();
            layoutSuggestion.setVisibility(View.GONE);
            // An empty message with false hides the shared error layout and shows the wallpaper
            // list.
            showWallpaperError("", false);
            showNoWallpaperFound(false);
            etSearch.setText(searchQuery);
            String input_text = etSearch.getText().toString().trim();
            if (!input_text.equals("")) {
                setLoading(true);
                Handler handler = new Handler(Looper.getMainLooper());
                // The runnable gets the trimmed text and runs on the main thread after 100 ms,
                // while the shimmer is already visible.
                handler.postDelayed(new SearchPageOneRunnable(this, input_text), 100);
            } else {
                Snackbar.make(coordinatorLayout, getString(R.string.msg_search_input), Snackbar.LENGTH_SHORT).show();
                setLoading(false);
            }
        } else {
            // Without a tag, the field takes focus and the shimmer stays off until the user
            // searches.
            etSearch.requestFocus();
            setLoading(false);
        }

        // Suggestion recycler list
        recyclerViewSuggestion.setLayoutManager(new LinearLayoutManager(this));
        suggestionAdapter = new RecentSearchAdapter(this);
        recyclerViewSuggestion.setAdapter(suggestionAdapter);
        suggestionAdapter.recentSearches = suggestionAdapter.loadRecentSearches();
        // This reverses, in place, the list the adapter now holds, so rows show in the opposite
        // order to what loadRecentSearches returned.
        Collections.reverse(suggestionAdapter.recentSearches);
        suggestionAdapter.notifyDataSetChanged();
        // A tag launch keeps the GONE set above, so the list does not cover its results.
        layoutSuggestion.setVisibility(intent.hasExtra("tags") ? View.GONE : View.VISIBLE);
        suggestionAdapter.clickListener = new SplashAdHandler(this);
        btClear.setOnClickListener(new ClearTextClickListener(this));
        etSearch.setOnTouchListener(new SearchTouchListener(this));

        // Search type
        if (searchType.equals("category")) {
            // Radio child 0 means wallpapers and child 1 means categories. The check runs before
            // the checked-change listener is attached, so this first selection does not reach that
            // listener.
            rfGroup.check(rfGroup.getChildAt(1).getId());
            showCategories();
        } else {
            rfGroup.check(rfGroup.getChildAt(0).getId());
            showWallpapers();
        }

        String defPage = etIndex.getText().toString();
        etIndex.addTextChangedListener(new SearchTextWatcher(this));

        rfGroup.setOnCheckedChangeListener(new SearchTypeCheckListener(this));

        // Shimmer Animation for List
        View shimmer2Columns = findViewById(R.id.view_shimmer_2_columns);
        View shimmer3Columns = findViewById(R.id.view_shimmer_3_columns);
        findViewById(R.id.view_shimmer_2_columns_square);
        findViewById(R.id.view_shimmer_3_columns_square);

        // A value of 3 shows the three-column shimmer. Any other value shows the two-column one.
        int shimmerCol = prefs.getWallpaperColumns();

        if (shimmerCol == 3) {
            shimmer3Columns.setVisibility(View.VISIBLE);
        } else {
            shimmer2Columns.setVisibility(View.VISIBLE);
        }

        //---------------- Setting ToolBar Colors
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (prefs.isDarkTheme()) {
            AppUtils.applyToolbarColor(this, toolbar);
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        // getSupportActionBar can return null. The title is cleared so only the search field shows
        // in the toolbar.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("");
        }

        // ------------ Init Ads
        adController = new AdController(this);
        // Both ad settings default to 0 when the key is absent from myAd.preferences.
        int bannerType = myAd.preferences.getInt("banner_ad_on_search_page", 0);
        adController.loadBanner(bannerType);
        int interstitialInterval = myAd.preferences.getInt("interstitial_ad_on_click_wallpaper", 0);
        myAd.getInterstitialAdInterval();
        adController.loadInterstitial(interstitialInterval);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // ------------ Ads
        int bannerType = myAd.preferences.getInt("banner_ad_on_search_page", 0);
        adController.checkIronSource();
    }

    /**
     * Switches to category mode. It hides the wallpaper list and its shimmer, lays categories out
     * in one staggered column and rebinds the editor action to the category listener.
     */
    public final void showCategories() {
        etIndex.setText("1");
        recyclerViewWallpaper.setVisibility(View.GONE);
        recyclerViewCategory.setVisibility(View.VISIBLE);
        layoutShimmerWallpaper.setVisibility(View.GONE);
        layoutShimmerCategory.setVisibility(View.VISIBLE);

        GridSpacingItemDecoration itemDecor = new GridSpacingItemDecoration(this);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.grid_space_wallpaper);
        recyclerViewCategory.setPadding(spacing, spacing, spacing, spacing);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewCategory.setLayoutManager(layoutManager);
        // The decoration is added only once, so switching modes again does not stack extra
        // spacing.
        if (recyclerViewCategory.getItemDecorationCount() == 0) {
            recyclerViewCategory.addItemDecoration(itemDecor);
        }
        // A new adapter is built on each switch, but it wraps the same categories list, so earlier
        // results stay.
        categoryAdapter = new CategoryAdapter(this, categories);
        recyclerViewCategory.setAdapter(categoryAdapter);

        categoryAdapter.clickListener = new CallbackDispatcher(this);

        etSearch.setOnEditorActionListener(new SearchEditorListener(this));
    }

    /**
     * Switches to wallpaper mode. It uses the stored column count, builds a new adapter over the
     * shared wallpapers list and attaches the click, scroll, load-more and editor-action handlers.
     */
    public final void showWallpapers() {
        etIndex.setText("0");
        recyclerViewWallpaper.setVisibility(View.VISIBLE);
        recyclerViewCategory.setVisibility(View.GONE);
        layoutShimmerWallpaper.setVisibility(View.VISIBLE);
        layoutShimmerCategory.setVisibility(View.GONE);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(prefs.getWallpaperColumns(), StaggeredGridLayoutManager.VERTICAL);
        recyclerViewWallpaper.setLayoutManager(layoutManager);
        wallpaperAdapter = new WallpaperAdapter(this, recyclerViewWallpaper, wallpapers);
        recyclerViewWallpaper.setAdapter(wallpaperAdapter);

        wallpaperAdapter.clickListener = new CrashReportTaskHandler(1, this);
        recyclerViewWallpaper.addOnScrollListener(new SearchScrollListener());
        wallpaperAdapter.onLoadMoreListener = new PageLoadHandler(1, this);
        etSearch.setOnEditorActionListener(new SearchActionListener(this));
    }

    public final void fetchWallpapers(final int page_no, final String query) {
        // Page size is 21 with three columns (7 full rows) and 20 otherwise (10 rows of two). The
        // last argument is a fixed ordering string, descending by id.
        callbackCallGetSearch = ApiClient.createApi(prefs.getBaseUrl()).getSearch(page_no, (prefs.getWallpaperColumns() == 3 ? 21 : 20), query, "ORDER BY g.id DESC");
        callbackCallGetSearch.enqueue(new Callback<CallbackWallpaper>() {
            @Override
            public void onResponse(Call<CallbackWallpaper> call, Response<CallbackWallpaper> response) {
                CallbackWallpaper resp = response.body();
                // Only a non-null body with status "ok" fills the list. Anything else counts as a
                // failure of page_no.
                if (resp != null && resp.status.equals("ok")) {
                    totalCount = resp.count_total;
                    // Posts go through addWithAds only when native ads are on and the ad type is
                    // one of the four listed. Every other case uses setItems.
                    if (myAd.getNativeAdStatus() != 0) {
                        String adNetworkType = myAd.getAdType();
                        switch (adNetworkType) {
                            case "fan":
                            case "admob":
                            case "google_ad_manager":
                            case "startapp":
                                wallpaperAdapter.addWithAds(resp.posts);
                                break;
                            default:
                                wallpaperAdapter.setItems(resp.posts);
                                break;
                        }
                    } else {
                        wallpaperAdapter.setItems(resp.posts);
                    }

                    // An empty posts list shows the empty layout in place of the wallpaper grid.
                    if (resp.posts.size() == 0) {
                        showNoWallpaperFound(true);
                    }
                } else {
                    showSearchError(ActivitySearch.this, page_no);
                }
                // Loading is turned off on both the success and error paths, and in onFailure.
                setLoading(false);
            }

            @Override
            public void onFailure(Call<CallbackWallpaper> call, Throwable t) {
                showSearchError(ActivitySearch.this, page_no);
                setLoading(false);
            }
        });
    }

    /**
     * Trims the query. A non-empty query is saved as a recent search, the shimmer starts and the
     * category runnable is posted 100 ms later. An empty query only shows a Snackbar and stops
     * loading.
     */
    public final void searchCategories() {
        layoutSuggestion.setVisibility(View.GONE);
        showCategoryError("", false);
        showNoCategoryFound(false);
        String input_text = etSearch.getText().toString().trim();
        if (!input_text.equals("")) {
            // Stores the query in the recent searches that the suggestion list shows.
            suggestionAdapter.addRecentSearch(input_text);
            setLoading(true);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new SearchCategoryRunnable(this, input_text), 100);
        } else {
            Snackbar.make(coordinatorLayout, getString(R.string.msg_search_input), Snackbar.LENGTH_SHORT).show();
            setLoading(false);
        }
    }

    /**
     * Same checks as searchCategories, but the steps depend on page_no. Page 1 saves the query and
     * shows the full shimmer. Page 2 or later keeps the current items and shows the adapter's
     * inline loading.
     */
    public final void loadWallpaperPage(final int page_no) {
        layoutSuggestion.setVisibility(View.GONE);
        showWallpaperError("", false);
        showNoWallpaperFound(false);
        final String input_text = etSearch.getText().toString().trim();
        if (!input_text.equals("")) {
            // Page 1 uses the full-screen shimmer. Later pages keep the current list on screen and
            // call the adapter's showLoading instead.
            if (page_no == 1) {
                suggestionAdapter.addRecentSearch(input_text);
                setLoading(true);
            } else {
                wallpaperAdapter.showLoading();
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new SearchRunnable(this, page_no, input_text), 100);
        } else {
            Snackbar.make(coordinatorLayout, getString(R.string.msg_search_input), Snackbar.LENGTH_SHORT).show();
            setLoading(false);
        }
    }

    /**
     * Static, and takes the activity explicitly, so the callbacks and other objects can call it.
     * It records the failed page, ends the adapter's load-more state, stops the shimmer and shows
     * the failed text.
     */
    public static void showSearchError(ActivitySearch search, final int page) {
        try {
            search.failedPage = page;
            search.wallpaperAdapter.setLoaded();
            search.setLoading(false);
            if (AppUtils.isNetworkAvailable(search)) {
                search.showWallpaperError(search.getString(R.string.failed_text), true);
            } else {
                search.showWallpaperError(search.getString(R.string.failed_text), true);
            }
        } catch (Exception ignored) {
        }
    }

    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only whitespace counts as empty, so " " still hides the clear button.
            if (s.toString().trim().length() == 0) {
                btClear.setVisibility(View.GONE);
            } else {
                btClear.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Both modes share one failure layout, so showing it hides only the wallpaper list. The retry
     * handler is reattached on every call, so the last mode shown owns the retry button.
     */
    public final void showWallpaperError(String message, boolean show) {
        View errorLayout = findViewById(R.id.lyt_failed);
        TextView failedMessage = findViewById(R.id.failed_message);
        failedMessage.setText(message);
        if (show) {
            recyclerViewWallpaper.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerViewWallpaper.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.failed_retry).setOnClickListener(new SearchClickListener(this));
    }

    public final void showCategoryError(String message, boolean show) {
        View errorLayout = findViewById(R.id.lyt_failed);
        TextView failedMessage = findViewById(R.id.failed_message);
        failedMessage.setText(message);
        if (show) {
            recyclerViewCategory.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerViewCategory.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.failed_retry).setOnClickListener(new RetryOrSearchClickListener(this, 1));
    }

    /**
     * Uses the layout shared with showNoCategoryFound, and first sets the wallpaper-specific
     * message.
     */
    public final void showNoWallpaperFound(boolean show) {
        View noItemLayout = findViewById(R.id.lyt_no_item);
        TextView noItemMessage = findViewById(R.id.no_item_message);
        noItemMessage.setText(R.string.no_search_wallpaper_found);
        if (show) {
            recyclerViewWallpaper.setVisibility(View.GONE);
            noItemLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerViewWallpaper.setVisibility(View.VISIBLE);
            noItemLayout.setVisibility(View.GONE);
        }
    }

    public final void showNoCategoryFound(boolean show) {
        View noItemLayout = findViewById(R.id.lyt_no_item);
        TextView noItemMessage = findViewById(R.id.no_item_message);
        noItemMessage.setText(R.string.no_search_category_found);
        if (show) {
            recyclerViewCategory.setVisibility(View.GONE);
            noItemLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerViewCategory.setVisibility(View.VISIBLE);
            noItemLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding also stops the shimmer animation, and showing starts it.
     */
    public final void setLoading(boolean show) {
        if (!show) {
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        } else {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        }
    }

    /**
     * A tag launch always leaves on back. Otherwise the first back press clears any text in the
     * field, and only a press with an empty field leaves.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = getIntent();
        if (intent.hasExtra("tags")) {
            super.onBackPressed();
            adController.clearBannerAds();
        } else {
            if (etSearch.length() > 0) {
                etSearch.setText("");
            } else {
                super.onBackPressed();
                adController.clearBannerAds();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Banner Ad
        adController.clearBannerAds();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up goes through onBackPressed, so it follows the same clear-first rule, then hides the
        // keyboard.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                hideKeyboard();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void hideKeyboard() {
        // Without a focused view there is no window token to use, so nothing is hidden.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
