/*
 * Passes a wallpaper tap to the adapter's listener as the position captured at bind time. The
 * wallpaper argument is not stored.
 */
package app.adapters;

import android.view.View;

import com.app.materialwallpaper.models.Wallpaper;

public final class WallpaperClickListener implements View.OnClickListener {

    public final WallpaperAdapter adapter;
    public final int position;

    public WallpaperClickListener(WallpaperAdapter adapter, Wallpaper wallpaper, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Read at tap time. With no listener set, nothing happens.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position);
        }
    }
}
