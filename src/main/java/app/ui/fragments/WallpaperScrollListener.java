package app.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The override of onScrollStateChanged has an empty body, so this listener reacts to no scroll-state change.
 */
public final class WallpaperScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
}
