/*
 * Applies the sort choice when OK is pressed. It stops any running request, empties the list,
 * drops the category's cached wallpapers when online, reloads from page 1 and stores the chosen
 * sort as an index. The index comes from matching selectedSortName, which SortSelectListener
 * updates, against the menu name strings.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.adapters.WallpaperAdapter;
import app.wallpaper.AppUtils;
import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCategoryDetails;
import com.app.materialwallpaper.callbacks.CallbackWallpaper;
import com.app.materialwallpaper.models.Category;

import retrofit2.Call;

public final class SortConfirmListener implements DialogInterface.OnClickListener {
    public final ActivityCategoryDetails activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Call<CallbackWallpaper> call;
        ActivityCategoryDetails activity = this.activity;

        call = activity.call;
        // Only an executed call is cancelled; WallpaperFetchCallback.onFailure then sees
        // isCanceled and skips the failure message.
        if (call != null && call.isExecuted()) {
            activity.call.cancel();
        }
        WallpaperAdapter wallpaperAdapter = activity.adapter;
        wallpaperAdapter.items.clear();
        wallpaperAdapter.notifyDataSetChanged();
        // Cached rows are deleted only when a network connection is available, so offline the old
        // cache stays available to the onFailure fallback.
        if (AppUtils.isNetworkAvailable(activity)) {
            Category category = activity.category;
            if (category != null && category.category_id != null) {
                activity.favoritesDb.deleteCategoryWallpapers(category.category_id);
            }
        }
        activity.loadWallpapers(1);
        // Names map to 1 featured, 2 popular, 3 random and 4 live; recent and any unmatched name
        // give 0.
        if (!activity.selectedSortName.equals(activity.getResources().getString(R.string.menu_recent))) {
            if (activity.selectedSortName.equals(activity.getResources().getString(R.string.menu_featured))) {
                activity.prefs.editor.putInt("sort_act", 1);
            } else if (activity.selectedSortName.equals(activity.getResources().getString(R.string.menu_popular))) {
                activity.prefs.editor.putInt("sort_act", 2);
            } else if (activity.selectedSortName.equals(activity.getResources().getString(R.string.menu_random))) {
                activity.prefs.editor.putInt("sort_act", 3);
            } else if (activity.selectedSortName.equals(activity.getResources().getString(R.string.menu_live))) {
                activity.prefs.editor.putInt("sort_act", 4);
            } else {
                activity.prefs.editor.putInt("sort_act", 0);
            }
        } else {
            activity.prefs.editor.putInt("sort_act", 0);
        }
        // The editor changes are not saved until apply(), which writes asynchronously.
        activity.prefs.editor.apply();
        dialog.dismiss();
    }

    public SortConfirmListener(ActivityCategoryDetails activity) {
        this.activity = activity;
    }
}
