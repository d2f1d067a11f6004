/*
 * On any touch of the search view, reloads the recent searches into the suggestion adapter and
 * reverses their order. It then refreshes the list, shows the suggestion panel and changes the
 * window's soft input mode.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.adapters.RecentSearchAdapter;
import com.app.materialwallpaper.activities.ActivitySearch;

import java.util.Collections;

public final class SearchTouchListener implements View.OnTouchListener {
    public final ActivitySearch activity;
    public SearchTouchListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        ActivitySearch activity = this.activity;

        RecentSearchAdapter suggestionAdapter = activity.suggestionAdapter;
        suggestionAdapter.recentSearches = suggestionAdapter.loadRecentSearches();
        Collections.reverse(suggestionAdapter.recentSearches);
        suggestionAdapter.notifyDataSetChanged();
        activity.layoutSuggestion.setVisibility(View.VISIBLE);
        activity.getWindow().setSoftInputMode(5);
        // Returning false leaves the event unconsumed, so the view still handles the touch as
        // usual, for example by taking focus.
        return false;
    }
}
