/*
 * Empties the search field of the search activity when clicked by setting its text to an empty
 * string; nothing else on the screen is reset.
 */
package app.ui.listeners;

import android.view.View;

import com.app.materialwallpaper.activities.ActivitySearch;

public final class ClearTextClickListener implements View.OnClickListener {
    public final ActivitySearch activity;

    public ClearTextClickListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.etSearch.setText("");
    }
}
