/*
 * Same flow as the wallpaper search listener, but for categories: empty input shows a snackbar and
 * clears loading. Other input clears the category list and calls searchCategories. Only
 * IME_ACTION_SEARCH is consumed.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivitySearch;
import com.google.android.material.snackbar.Snackbar;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final ActivitySearch activity;

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ActivitySearch categoryActivity = this.activity;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                // Only an exactly empty string is rejected. Whitespace-only text goes on to
                // searchCategories.
                if (categoryActivity.etSearch.getText().toString().equals("")) {
                    Snackbar.make(categoryActivity.coordinatorLayout, categoryActivity.getString(R.string.msg_search_input), Snackbar.LENGTH_SHORT).show();
                    categoryActivity.hideKeyboard();
                    categoryActivity.setLoading(false);
                    return true;
                }
                // Clearing and notifying first keeps results from a previous query out of the new
                // list.
                categoryActivity.categoryAdapter.categories.clear();
                categoryActivity.categoryAdapter.notifyDataSetChanged();
                categoryActivity.hideKeyboard();
                categoryActivity.searchCategories();
                return true;
            default:
                return false;
        }
    }

    public SearchEditorListener(ActivitySearch activity) {
        this.activity = activity;
    }
}
