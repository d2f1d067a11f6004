package app.adapters;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.ui.listeners.SplashAdHandler;

import com.app.materialwallpaper.activities.ActivitySearch;

/**
 * Fills the search box with a recent query and starts a search from page one.
 */
public final class SearchSuggestionClickListener implements View.OnClickListener {

    public final RecentSearchAdapter adapter;
    public final String query;

    public SearchSuggestionClickListener(RecentSearchAdapter adapter, String query, int position) {
        this.adapter = adapter;
        this.query = query;
    }

    @Override
    public void onClick(View view) {
        // Requires the recent-search listener to be a SplashAdHandler holding an ActivitySearch;
        // otherwise this cast throws.
        ActivitySearch activity = (ActivitySearch) ((SplashAdHandler) adapter.clickListener).holder;
        // The text is set before the page load starts, and the suggestions are hidden first.
        activity.etSearch.setText(query);
        activity.layoutSuggestion.setVisibility(View.GONE);
        activity.hideKeyboard();
        // The current mode's own search action runs it, so old results are cleared first and a
        // category-mode screen searches categories.
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
