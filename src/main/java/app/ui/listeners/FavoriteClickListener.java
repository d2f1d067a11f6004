/*
 * Toggles the shown wallpaper in and out of the favorites database on each click, confirms the
 * change with a short snackbar anchored to the toolbar, then refreshes the favorite icon.
 */
package app.ui.listeners;

import android.view.View;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityNotificationDetail;
import com.app.materialwallpaper.models.Wallpaper;
import com.google.android.material.snackbar.Snackbar;

public final class FavoriteClickListener implements View.OnClickListener {

    public final ActivityNotificationDetail activity;
    public final Wallpaper wallpaper;

    public FavoriteClickListener(ActivityNotificationDetail activity, Wallpaper wallpaper) {
        this.activity = activity;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(View v) {
        // The favorite state is looked up by image_id, so adding and removing always follow what
        // the database holds at that moment.
        if (activity.favoritesDb.isFavorite(wallpaper.image_id)) {
            activity.favoritesDb.removeFavorite(wallpaper);
            String msg = activity.getString(R.string.snack_bar_favorite_removed);
            Snackbar.make(activity.toolbar, msg, Snackbar.LENGTH_SHORT).show();
        } else {
            activity.favoritesDb.addFavorite(wallpaper);
            String msg = activity.getString(R.string.snack_bar_favorite_added);
            Snackbar.make(activity.toolbar, msg, Snackbar.LENGTH_SHORT).show();
        }
        // Runs on both branches, so the icon tracks the state that was just written.
        activity.updateFavoriteIcon(wallpaper);
    }
}
