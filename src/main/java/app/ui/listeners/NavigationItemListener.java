/*
 * Maps a bottom navigation tap to a pager page. It finds the tapped item's index in the activity's
 * menu and turns the activity's viewPager to that index.
 */
package app.ui.listeners;

import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.app.materialwallpaper.activities.MainActivity;

/**
 * Turns the pager to the page of the tapped bottom navigation item (item i of the menu is page i).
 * The pager's MainPageChangeListener then checks the item and sets the toolbar title, so nav item,
 * page and title stay in step whichever side moves first.
 */
public final class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Menu menu = activity.bottomNavigation.getMenu();
        // Matching is by id at each index: tapping the third item finds i = 2 and shows page 2.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == item.getItemId()) {
                // A tap on the current page's item leaves the pager untouched.
                if (activity.viewPager.getCurrentItem() != i) {
                    activity.viewPager.setCurrentItem(i);
                }
                // Returning true lets the tapped item show as checked. An id not found in the menu
                // returns false and leaves the selection unchanged.
                return true;
            }
        }
        return false;
    }
}
