/*
 * Handles the keyboard's search action for the wallpaper search field. Empty input shows a
 * snackbar, hides the keyboard and clears the loading state. Otherwise it empties the results and
 * loads page 1. Either way the event is consumed, while other actions return false so default
 * handling continues.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivitySearch;
import com.google.android.material.snackbar.Snackbar;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final ActivitySearch activity;

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ActivitySearch wallpaperActivity = this.activity;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                // Only a truly empty field is rejected. Input such as " " passes and is searched.
                if (wallpaperActivity.etSearch.getText().toString().equals("")) {
                    Snackbar.make(wallpaperActivity.coordinatorLayout, wallpaperActivity.getString(R.string.msg_search_input), Snackbar.LENGTH_SHORT).show();
                    wallpaperActivity.hideKeyboard();
                    wallpaperActivity.setLoading(false);
                    return true;
                }
                // The old items are removed and the view is notified before page 1 loads, so
                // earlier results do not mix with the new ones.
                wallpaperActivity.wallpaperAdapter.items.clear();
                wallpaperActivity.wallpaperAdapter.notifyDataSetChanged();
                wallpaperActivity.hideKeyboard();
                wallpaperActivity.loadWallpaperPage(1);
                return true;
            default:
                return false;
        }
    }

    public SearchActionListener(ActivitySearch activity) {
        this.activity = activity;
    }
}
