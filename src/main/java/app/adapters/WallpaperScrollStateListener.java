/*
 * Reacts to scroll-state changes of the wallpaper list. Dragging and idle only call getClass on
 * the adapter, which throws if it is null. Settling and any other state do nothing.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperScrollStateListener extends RecyclerView.OnScrollListener {

    public final WallpaperAdapter adapter;

    public WallpaperScrollStateListener(WallpaperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_IDLE:
                adapter.getClass();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
        }
    }
}
