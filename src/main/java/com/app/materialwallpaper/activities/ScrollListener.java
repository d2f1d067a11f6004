package com.app.materialwallpaper.activities;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Attached to the category list. It holds no state.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {

    // Scroll state changes need no handling here
    @Override
    public final void onScrollStateChanged(RecyclerView view, int state) {
    }
}
