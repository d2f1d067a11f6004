/*
 * Handles one of two button clicks, chosen by kind: opening search from the category screen, or
 * toggling the current wallpaper's favorite status on the detail screen. The target is cast
 * according to kind, so kind and activity type must match.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCategoryDetails;
import com.app.materialwallpaper.activities.ActivitySearch;
import com.app.materialwallpaper.activities.ActivityWallpaperDetail;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

public final class DetailActionClickListener implements View.OnClickListener {

    // Selects which activity type the click works on.
    public final int kind;
    public final AppCompatActivity target;

    public DetailActionClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The application context is used only to build the intent. The activity itself
                // starts it, so the intent needs no new-task flag.
                Context context = (ActivityCategoryDetails) target;
                Intent intent = new Intent(context.getApplicationContext(), ActivitySearch.class);
                intent.putExtra("key.EXTRA_OBJC", "wallpaper");
                context.startActivity(intent);
                break;
            }
            default: {
                ActivityWallpaperDetail activity = (ActivityWallpaperDetail) target;
                // Favorite status is checked by image_id, while add and remove take the whole
                // wallpaper object. The snackbar is skipped while the activity is finishing, but
                // the store change still happens.
                if (activity.favoriteManager.isFavorite(activity.currentWallpaper.image_id)) {
                    activity.favoriteManager.removeFavorite(activity.currentWallpaper);
                    if (!activity.isFinishing()) {
                        Snackbar.make(activity.coordinatorLayout, activity.getString(R.string.snack_bar_favorite_removed), Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    activity.favoriteManager.addFavorite(activity.currentWallpaper);
                    if (!activity.isFinishing()) {
                        Snackbar.make(activity.coordinatorLayout, activity.getString(R.string.snack_bar_favorite_added), Snackbar.LENGTH_SHORT).show();
                    }
                }
                // Runs after either branch, so the icon always reflects the state just written.
                activity.updateFavoriteIcon(activity.currentWallpaper);
                break;
            }
        }
    }
}
