/*
 * Handles the result of the category request started by CategoryLoadTask. It fills the fragment's
 * adapter and keeps the tbl_category cache in step with the server. A good response replaces both
 * the list on screen and the whole cached table, while a request failure falls back to whatever
 * rows the cache still holds. Each path ends the loading state through setLoading(false).
 */
package app.ui.fragments;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.callbacks.CallbackCategory;
import com.app.materialwallpaper.models.Category;

import app.adapters.CategoryAdapter;
import app.wallpaper.AppUtils;

import database.FavoriteManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryCallback implements Callback<CallbackCategory> {
    public final CategoryFragment fragment;

    @Override
    public final void onFailure(Call<CallbackCategory> call, Throwable throwable) {
        CategoryFragment fragment = this.fragment;
        int defaultIndex = CategoryFragment.defaultIndex;
        fragment.setLoading(false);
        // Cached rows are shown even though the request failed, so the last successful load stays
        // visible without a network; with no cached rows the list is simply empty.
        ArrayList list = this.fragment.database.getAllCategories();
        CategoryAdapter adapter = this.fragment.adapter;
        adapter.categories = list;
        adapter.notifyDataSetChanged();
        // The failure message appears only when the cache is empty and the call was not cancelled,
        // as it is from onDestroy.
        if (list.size() == 0 && !call.isCanceled()) {
            CategoryFragment fragment1 = this.fragment;
            fragment1.getClass();
            // Any exception while building the failure view is swallowed so the callback itself
            // never throws, for example getString on a fragment that is no longer attached.
            try {
                fragment1.setLoading(false);
                AppUtils.isNetworkAvailable(fragment1.activity);
                fragment1.showFailed(fragment1.getString(R.string.failed_text), true);
            } catch (Exception exception) {
            }
        }
    }

    @Override
    public final void onResponse(Call<CallbackCategory> call, Response<CallbackCategory> response) {
        CallbackCategory resp = response.body();
        // A null body, or any status other than "ok", is treated like a failure, but the cache is
        // not consulted on this path.
        if (resp != null && resp.status.equals("ok")) {
            CategoryFragment fragment = this.fragment;
            List<Category> categories = resp.categories;
            CategoryAdapter adapter = fragment.adapter;
            // The adapter keeps a reference to the response's own list, not a copy.
            adapter.categories = categories;
            adapter.notifyDataSetChanged();
            fragment.setLoading(false);
            // An empty list shows the empty view, and the rewrite below also leaves the cache
            // empty.
            if (categories.size() == 0) {
                this.fragment.showEmpty(true);
            }
            FavoriteManager database = this.fragment.database;
            // The table is dropped and recreated rather than updated, so categories that are no
            // longer returned disappear and the cache always equals the last successful response.
            database.db.execSQL("DROP TABLE IF EXISTS tbl_category");
            FavoriteManager.createCategoryTable(database.db);
            FavoriteManager store = this.fragment.database;
            List<Category> items = resp.categories;
            store.getClass();
            // Each category becomes one row holding its id, name, image and wallpaper count.
            for (Category item : items) {
                SQLiteDatabase db = store.db;
                ContentValues values = new ContentValues();
                values.put("category_id", item.category_id);
                values.put("category_name", item.category_name);
                values.put("category_image", item.category_image);
                values.put("total_wallpaper", item.total_wallpaper);
                db.insert("tbl_category", null, values);
            }
            store.getAllCategories();
        } else {
            CategoryFragment fragment = this.fragment;
            int defaultIndex = CategoryFragment.defaultIndex;
            fragment.getClass();
            try {
                fragment.setLoading(false);
                AppUtils.isNetworkAvailable(fragment.activity);
                fragment.showFailed(fragment.getString(R.string.failed_text), true);
            } catch (Exception exception) {
            }
        }
    }

    public CategoryCallback(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }
}
