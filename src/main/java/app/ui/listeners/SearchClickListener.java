/*
 * Retries the wallpaper search by reloading the page stored in the search activity's failedPage,
 * so the failed page is requested again instead of the first page.
 */
package app.ui.listeners;

import android.view.View;

import com.app.materialwallpaper.activities.ActivitySearch;

public final class SearchClickListener implements View.OnClickListener {
    public final ActivitySearch activity;
    public SearchClickListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        ActivitySearch activity = this.activity;
        int page = activity.failedPage;
        activity.loadWallpaperPage(page);
    }
}
