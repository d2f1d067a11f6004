/*
 * Shows the category list in a one-column grid, loaded from the network with a database cache as
 * fallback. onAttach must run before onCreateView, because onCreateView uses the activity to build
 * the cache, the preferences and the adapter before starting the first load. Loads at creation and
 * on swipe refresh both go through loadCategories, which posts a delayed CategoryLoadTask. That
 * task's CategoryCallback then switches between the loading, empty and failure views defined here.
 * onDestroy cancels a request that is still running.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.CategoryAdapter;
import app.ui.listeners.DualClickListener;
import app.wallpaper.GridSpacingItemDecoration;

import config.AppPrefs;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.callbacks.CallbackCategory;
import com.facebook.shimmer.ShimmerFrameLayout;

import database.FavoriteManager;

import java.util.ArrayList;

import retrofit2.Call;

public class CategoryFragment extends androidx.fragment.app.Fragment {
    public Activity activity;
    public static final int defaultIndex = 0;
    public FavoriteManager database;
    public AppPrefs prefs;
    public CategoryAdapter adapter;
    public View rootView;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Set by CategoryLoadTask when the request starts and null until then.
     */
    public Call<CallbackCategory> categoriesCall = null;
    public LinearLayout parentLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle data) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // Uses activity, which only onAttach assigns.
        database = new FavoriteManager(activity);
        prefs = new AppPrefs(activity);
        activity.getSharedPreferences("ads_setting", Context.MODE_PRIVATE).edit();
        activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        activity.getSharedPreferences("ads_setting", Context.MODE_PRIVATE).edit();
        System.currentTimeMillis();
        parentLayout = rootView.findViewById(R.id.parent_view);
        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        shimmerView = rootView.findViewById(R.id.shimmer_view_container);
        if (prefs.isDarkTheme())
            parentLayout.setBackgroundColor(getResources().getColor(R.color.colorBackgroundDark));
        else
            parentLayout.setBackgroundColor(getResources().getColor(R.color.colorBackgroundLight));
        recyclerView = rootView.findViewById(R.id.recyclerView);
        int padding = getResources().getDimensionPixelOffset(R.dimen.grid_space_wallpaper);
        recyclerView.setPadding(padding, padding, padding, padding);
        // A staggered grid with a single span behaves as a vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(this.activity);
        recyclerView.addItemDecoration(decoration);
        CategoryAdapter categoryAdapter = new CategoryAdapter(this.activity, new ArrayList<>());
        adapter = categoryAdapter;
        recyclerView.setAdapter(adapter);
        // Taps on a category open its details through CategoryClickHandler.
        adapter.clickListener = new CategoryClickHandler(this);
        refreshLayout.setOnRefreshListener(new CategoryRefreshListener(this));
        loadCategories();
        return rootView;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Every other method relies on this cast: the host must be an Activity, and a MainActivity
        // for the click handlers.
        this.activity = (Activity) context;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling makes the callback's onFailure run with isCanceled true, which keeps the
        // failure message hidden.
        setLoading(false);
        if (this.categoriesCall != null && this.categoriesCall.isExecuted())
            this.categoriesCall.cancel();
        shimmerView.stopShimmer();
    }

    public final void loadCategories() {
        // Hiding both the failure and the empty panels makes the list visible again before the new
        // request.
        showFailed("", false);
        setLoading(true);
        showEmpty(false);
        Handler handler = new Handler(Looper.getMainLooper());
        // The request starts about 100 ms later on the main thread, after the start of the loading
        // state has been queued.
        handler.postDelayed(new CategoryLoadTask(0, this), 100);
    }

    /**
     * showFailed and showEmpty both swap visibility between the list and their own panel, so
     * whichever runs last decides whether the list shows.
     */
    public final void showFailed(String message, boolean show) {
        View view = rootView.findViewById(R.id.lyt_failed_category);
        ((TextView) rootView.findViewById(R.id.failed_message)).setText(message);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }
        // The retry listener is attached again on every call, even when the panel is being hidden.
        rootView.findViewById(R.id.failed_retry).setOnClickListener(new DualClickListener(1, this));
    }


    public final void showEmpty(boolean show) {
        View view = rootView.findViewById(R.id.lyt_no_item_category);
        TextView textView = rootView.findViewById(R.id.no_item_message);
        textView.setText(R.string.no_category_found);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Stopping takes effect at once, while starting is posted as a CategoryRefreshTask and takes
     * effect when the refresh layout's queue runs it.
     */
    public final void setLoading(boolean loading) {
        if (!loading) {
            refreshLayout.setRefreshing(loading);
            shimmerView.setVisibility(View.GONE);
            shimmerView.stopShimmer();
        } else {
            refreshLayout.post(new CategoryRefreshTask(this, loading));
        }
    }
}
