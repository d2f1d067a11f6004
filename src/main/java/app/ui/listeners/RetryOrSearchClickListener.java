/*
 * Dispatches a click by kind. Kind 0 retries loading on an ActivityCategoryDetails target from its
 * failedPage, which WallpaperFetchCallback records on failure. Any other kind reruns the category
 * search on an ActivitySearch target. Each branch casts target, so kind must match the activity
 * passed in.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.materialwallpaper.activities.ActivityCategoryDetails;
import com.app.materialwallpaper.activities.ActivitySearch;

public final class RetryOrSearchClickListener implements View.OnClickListener {

    public final AppCompatActivity target;

    public final int kind;

    public RetryOrSearchClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch(kind) {
            case 0: {
                ActivityCategoryDetails receiver = (ActivityCategoryDetails) target;

                receiver.loadWallpapers(receiver.failedPage);
                break;
            }
            default: {
                ActivitySearch receiver = (ActivitySearch) target;

                receiver.searchCategories();
                break;
            }
        }
    }
}
