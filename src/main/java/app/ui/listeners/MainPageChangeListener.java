/*
 * Keeps the bottom navigation selection and the toolbar title in step with the view pager's
 * selected page; the scroll callbacks do nothing.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.MainActivity;

public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // navigationItem holds the last checked menu item. Before the first page change it is
        // null, so item 0 is assumed to be checked and is cleared instead.
        if (activity.navigationItem != null) {
            activity.navigationItem.setChecked(false);
        } else {
            activity.bottomNavigation.getMenu().getItem(0).setChecked(false);
        }
        // The page index is used as the menu item index, so the pager must not have more pages
        // than the menu has items.
        activity.bottomNavigation.getMenu().getItem(position).setChecked(true);
        activity.navigationItem = activity.bottomNavigation.getMenu().getItem(position);
        // Titles are set only for pages 0 to 2; any other page keeps the title it had before.
        if (activity.viewPager.getCurrentItem() == 0) {
            activity.toolbar.setTitle(activity.getResources().getString(R.string.app_name));
        } else if (activity.viewPager.getCurrentItem() == 1) {
            activity.toolbar.setTitle(activity.getResources().getString(R.string.title_nav_category));
        } else if (activity.viewPager.getCurrentItem() == 2) {
            activity.toolbar.setTitle(activity.getResources().getString(R.string.title_nav_favorite));
        }
    }
}
