/*
 * Receives one page of category wallpapers and updates ActivityCategoryDetails. A response with
 * status "ok" is shown and written to the tbl_category_detail cache; any other response records
 * the page for retry and shows the failure view. A transport failure falls back to up to 100
 * cached rows for the category, and shows the failure view only when none exist and the call was
 * not cancelled.
 */
package app.ui.listeners;

import android.database.sqlite.SQLiteDatabase;

import com.app.materialwallpaper.activities.ActivityCategoryDetails;
import com.app.materialwallpaper.callbacks.CallbackWallpaper;
import com.app.materialwallpaper.models.Category;
import com.app.materialwallpaper.models.Wallpaper;
import com.Werwolf.wallpaper.Walls.and.Papers.R;

import database.FavoriteManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WallpaperFetchCallback implements Callback<CallbackWallpaper> {
    public final int page;
    public final ActivityCategoryDetails activity;

    public WallpaperFetchCallback(
            ActivityCategoryDetails activity,
            int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onResponse(Call<CallbackWallpaper> call, Response<CallbackWallpaper> response) {
        CallbackWallpaper callbackWallpaper = response.body();
        // A null body, as on an HTTP error, goes to the failure branch just like a status other
        // than "ok".
        if (callbackWallpaper != null && callbackWallpaper.status.equals("ok")) {
            ActivityCategoryDetails activity = this.activity;
            activity.totalCount = callbackWallpaper.count_total;

            List<Wallpaper> items = callbackWallpaper.posts;
            activity.showWallpapers(items);
            activity.setLoading(false);

            // Shown whenever this page returns no items, including a later page.
            if (items.size() == 0) {
                activity.showNoItem(true);
            }
            // Page 1 clears the cache before saving, so the cache then holds the newest first page
            // with later pages appended; page 2 only adds its rows.
            if (page == 1) {
                activity.favoritesDb.clearTable("tbl_category_detail");
            }
            activity.favoritesDb.savePosts("tbl_category_detail", callbackWallpaper.posts);
        } else {
            ActivityCategoryDetails activity = this.activity;
            int page = this.page;

            try {
                // RetryOrSearchClickListener reloads failedPage, so a retry resumes at this page.
                activity.failedPage = page;
                activity.adapter.setLoaded();
                activity.setLoading(false);
                activity.showFailed(activity.getString(R.string.failed_text), true);
            } catch (Exception e) {
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call<CallbackWallpaper> call, Throwable th) {
        ActivityCategoryDetails activity = this.activity;

        activity.setLoading(false);

        ActivityCategoryDetails receiver = this.activity;
        int page = this.page;
        Category category = receiver.category;
        if (category != null) {
            String categoryId = category.category_id;
            if (categoryId != null) {
                // Falls back to the cached wallpapers of this category
                SQLiteDatabase database = receiver.favoritesDb.db;
                // Capped at 100 rows in ascending id order; the query binds categoryId as a
                // parameter.
                ArrayList cachedWallpapers = FavoriteManager.fromCursor(database.rawQuery(
                        "SELECT * FROM " + "tbl_category_detail" + " WHERE " + "category_id" + " = ?" + " ORDER BY id ASC LIMIT 100",
                        new String[]{categoryId}));
                receiver.showWallpapers(cachedWallpapers);

                // A cancelled call, such as one stopped when the sort changes, shows no failure
                // message.
                if (cachedWallpapers.size() == 0 && !call.isCanceled()) {
                    try {
                        receiver.failedPage = page;
                        receiver.adapter.setLoaded();
                        receiver.setLoading(false);
                        receiver.showFailed(receiver.getString(R.string.failed_text), true);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
