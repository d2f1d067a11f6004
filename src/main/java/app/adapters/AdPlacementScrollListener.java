/*
 * Watches a staggered grid as it scrolls and, once the last fully visible item is the adapter's
 * final item, passes a page number derived from the item count to the adapter's load-more
 * callback. The divisor depends on the column preference, on whether native ads are on, and on
 * whether the ad type is one of four recognised networks. The adapter's loadMoreRequested flag
 * stops repeat requests until something resets it.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page once the list is scrolled to its last item.
 */
public final class AdPlacementScrollListener extends RecyclerView.OnScrollListener {

    public final WallpaperAdapter adapter;
    public final StaggeredGridLayoutManager layoutManager;

    public AdPlacementScrollListener(WallpaperAdapter adapter, StaggeredGridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager gridLayoutManager = layoutManager;
        // Passing null lets the layout manager allocate the array, with one entry per span.
        int[] lastPositions = gridLayoutManager.findLastCompletelyVisibleItemPositions(null);
        adapter.getClass();
        // Highest last completely visible position across all spans
        int lastVisiblePosition = lastPositions[0];
        // Takes the maximum over spans, so a span reporting -1 (no fully visible item) is ignored
        // unless every span does. Example: [14, 15] gives 15.
        for (int i = 0; i < lastPositions.length; i++) {
            if (lastVisiblePosition < lastPositions[i]) {
                lastVisiblePosition = lastPositions[i];
            }
        }
        WallpaperAdapter wallpaperAdapter = adapter;
        // Fires only when the last fully visible item is the adapter's last one, and only once,
        // since loadMoreRequested is then set. Without a callback, nothing is requested and the
        // flag stays unset.
        if (!wallpaperAdapter.loadMoreRequested && lastVisiblePosition == wallpaperAdapter.getItemCount() - 1 && adapter.onLoadMoreListener != null) {
            int currentPage;
            // Items per page: 20 when columns are not 3, or 21 with a recognised ad network; 21
            // when columns are 3, or 22 with a recognised network. Integer division floors.
            // Example: 3 columns, admob native ads, 44 items gives 44 / 22 = 2.
            if (adapter.prefs.getWallpaperColumns().intValue() != 3) {
                if (adapter.adConfig.getNativeAdStatus() != 0) {
                    String network = adapter.adConfig.getAdType();
                    // A null ad type throws NullPointerException here, before the switch.
                    network.getClass();
                    byte b;
                    switch (network) {
                        case "admob": b = 1; break;
                        case "google_ad_manager": b = 2; break;
                        case "fan": b = 0; break;
                        case "startapp": b = 3; break;
                        default: b = -1; break;
                    }
                    int itemCount = adapter.getItemCount();
                    // All four recognised networks share the larger divisor. Any other name, coded
                    // -1, uses the smaller one.
                    switch (b) {
                        case 0: case 1: case 2: case 3:
                            currentPage = itemCount / 21; break;
                        default:
                            currentPage = itemCount / 20; break;
                    }
                } else {
                    // Native ads off: 40 items gives page 2.
                    currentPage = adapter.getItemCount() / 20;
                }
            } else {
                if (adapter.adConfig.getNativeAdStatus() != 0) {
                    String network = adapter.adConfig.getAdType();
                    network.getClass();
                    byte b;
                    switch (network) {
                        case "admob": b = 1; break;
                        case "google_ad_manager": b = 2; break;
                        case "fan": b = 0; break;
                        case "startapp": b = 3; break;
                        default: b = -1; break;
                    }
                    int itemCount = adapter.getItemCount();
                    switch (b) {
                        case 0: case 1: case 2: case 3:
                            currentPage = itemCount / 22; break;
                        default:
                            currentPage = itemCount / 21; break;
                    }
                } else {
                    currentPage = adapter.getItemCount() / 21;
                }
            }
            adapter.onLoadMoreListener.onLoadMore(currentPage);
            // Set only after a request is sent, so each arrival at the end yields one request
            // until the flag is reset.
            adapter.loadMoreRequested = true;
        }
    }
}
