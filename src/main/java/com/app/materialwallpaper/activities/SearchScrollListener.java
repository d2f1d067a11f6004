/*
 * A RecyclerView scroll listener that ignores both the view and the new scroll state it is given.
 */
package com.app.materialwallpaper.activities;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Its only override has an empty body, so attaching it changes nothing.
 */
public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
    }
}
