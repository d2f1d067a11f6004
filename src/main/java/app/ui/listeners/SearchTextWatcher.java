/*
 * Watches the search text field; only the on-change hook acts, moving focus to etSearch and
 * toggling the soft keyboard with InputMethodManager.
 */
package app.ui.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.app.materialwallpaper.activities.ActivitySearch;

public final class SearchTextWatcher implements TextWatcher {
    public final ActivitySearch search;

    public SearchTextWatcher(ActivitySearch search) {
        this.search = search;
    }

    /**
     * Left empty; nothing is needed before the change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs on every character change. Each keystroke refocuses etSearch and toggles the soft
     * keyboard again.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        search.etIndex.getText().toString();
        search.etSearch.requestFocus();
        ((InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(2, 1);
    }

    /**
     * Left empty; all work happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
