/*
 * Switches the search screen between category and wallpaper results when the radio selection
 * changes, showing one recycler view and hiding the other.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.RadioGroup;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivitySearch;

public final class SearchTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ActivitySearch activity;

    public SearchTypeCheckListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {

        ActivitySearch activity = this.activity;

        // Case labels must be compile-time constants, so this switch compiles only where the R ids
        // are final.
        switch (checkedId) {
            case R.id.radio_button_category:
                activity.showCategories();
                activity.recyclerViewWallpaper.setVisibility(View.GONE);
                activity.recyclerViewCategory.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_button_wallpaper:
                activity.showWallpapers();
                activity.recyclerViewWallpaper.setVisibility(View.VISIBLE);
                activity.recyclerViewCategory.setVisibility(View.GONE);
                break;
            // Unknown ids return before the empty-state view below is hidden.
            default:
                return;
        }
        // Runs for both known selections, so an empty notice left from the previous mode does not
        // linger.
        activity.findViewById(R.id.lyt_no_item).setVisibility(View.GONE);
    }
}
