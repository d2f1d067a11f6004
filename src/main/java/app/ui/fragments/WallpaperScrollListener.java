package app.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The override of a has an empty body, so this listener reacts to no scroll-state change.
 */
public final class WallpaperScrollListener extends RecyclerView.q {

    @Override
    public final void a(RecyclerView recyclerView, int newState) {}
}
