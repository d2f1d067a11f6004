/*
 * Handles the category list request for the search screen. A successful body with status "ok"
 * appends the categories to the adapter, ends the loading state and shows the empty-result view
 * when none came back; any other body or a failed call ends loading and shows the failure message.
 */
package app.ui.listeners;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivitySearch;
import com.app.materialwallpaper.callbacks.CallbackCategory;
import com.app.materialwallpaper.models.Category;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.wallpaper.AppUtils;

public final class SearchCategoryCallback implements Callback<CallbackCategory> {
    public final ActivitySearch search;

    public SearchCategoryCallback(ActivitySearch search) {
        this.search = search;
    }

    @Override
    public void onResponse(Call<CallbackCategory> call, Response<CallbackCategory> response) {
        CallbackCategory resp = response.body();
        // A null body, such as from an error response, goes to the failure branch along with any
        // status other than "ok".
        if (resp != null && resp.status.equals("ok")) {
            List<Category> categories = resp.categories;
            // Appends to the adapter's list rather than replacing it, so a repeat call adds the
            // categories again.
            search.categoryAdapter.categories.addAll(categories);
            search.categoryAdapter.notifyDataSetChanged();
            search.setLoading(false);
            if (resp.categories.size() == 0) {
                search.showNoCategoryFound(true);
            }
        } else {
            try {
                // Exceptions in the error path are swallowed, so a failure while updating the
                // screen cannot crash the callback.
                search.setLoading(false);
                AppUtils.handleRequestFailure(search);
                search.showCategoryError(search.getString(R.string.failed_text), true);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onFailure(Call<CallbackCategory> call, Throwable t) {
        try {
            search.setLoading(false);
            AppUtils.handleRequestFailure(search);
            search.showCategoryError(search.getString(R.string.failed_text), true);
        } catch (Exception ignored) {
        }
        // Runs outside the try, so loading is still turned off if the block above threw before
        // reaching it.
        search.setLoading(false);
    }
}
