/*
 * Builds a three-tab screen in which each tab is a WallpaperListFragment that differs only in the
 * sort order it receives. onCreateView inflates the layout, applies dark or light colours from
 * AppPrefs and gives the pager its adapter. It then posts TabLayoutPagerSetup so that the tab
 * strip is bound to the pager afterwards. The activity stored by onAttach is used both for the
 * settings and, in the inner adapter, for the tab titles.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.utils.CustomTabLayout;

import config.AppPrefs;

public class TabLayoutFragment extends Fragment {
    public Activity activity;
    /**
     * Set to 3 in onCreateView. It sets both the adapter's page count and the pager's offscreen
     * limit.
     */
    public int pageCount;
    public CustomTabLayout tabLayout;
    public ViewPager viewPager;
    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout tabBackground;
    public AppPrefs settings;
    public View rootView;

    public TabLayoutFragment() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tab_layout, container, false);
        pageCount = 3;
        settings = new AppPrefs(activity);
        tabBackground = rootView.findViewById(R.id.tab_background);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        coordinatorLayout = rootView.findViewById(R.id.tab_coordinator_layout);
        if (settings.isDarkTheme()) {
            coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.colorBackgroundDark));
            tabBackground.setBackgroundColor(getResources().getColor(R.color.colorToolbarDark));
            // Only the dark theme sets an indicator colour; the light branch leaves the tab
            // layout's own indicator colour.
            tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.colorAccentDark));
        } else {
            coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.colorBackgroundLight));
            tabBackground.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        viewPager = rootView.findViewById(R.id.view_pager);
        prepareViewPager(viewPager, pageCount);
        // Runs later on the tab layout's message queue, after this method has returned and the
        // pager already has its adapter.
        tabLayout.post(new TabLayoutPagerSetup(this));
        return rootView;
    }
    private void prepareViewPager(ViewPager viewPager, int pageCount) {
        // A limit of 3 pages on each side of the current page, with only 3 pages in all, keeps
        // every tab's fragment alive once it has been created.
        viewPager.setOffscreenPageLimit(pageCount);
        // The child fragment manager makes the tab fragments children of this fragment rather than
        // of the activity.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), pageCount));
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
    /**
     * An inner class so that getPageTitle can reach the outer fragment's activity for string
     * resources.
     */
    public final class TabPagerAdapter extends FragmentStatePagerAdapter {
        public int pageCount;

        public TabPagerAdapter(FragmentManager fm, int count) {
            super(fm);
            pageCount = count;
        }
        @Override
        public final int getCount() {return pageCount;}
        @Override
        public final CharSequence getPageTitle(int position) {
            // Position 1 gives random and 2 gives recent; 0 and any other position fall to
            // popular.
            switch (position) {
                case 1:
                    return activity.getResources().getString(R.string.menu_random);
                case 2:
                    return activity.getResources().getString(R.string.menu_recent);
                default:
                    return activity.getResources().getString(R.string.menu_popular);
            }
        }

        /**
         * One wallpaper list per tab, in the same order as the titles: popular, random, recent.
         * Every tab takes all image types; only the sort order differs.
         */
        @Override
        public final Fragment getItem(int position) {
            String order;
            // These strings must equal the cases in WallpaperCallback, which map them to cache
            // tables: RAND() to tbl_random, g.id DESC to tbl_recent and g.view_count DESC to
            // tbl_popular.
            switch (position) {
                case 1:
                    order = "ORDER BY RAND()";
                    break;
                case 2:
                    order = "ORDER BY g.id DESC";
                    break;
                default:
                    order = "ORDER BY g.view_count DESC";
                    break;
            }
            // WallpaperListFragment.onCreate reads these values back under the keys "order" and
            // "filter".
            Bundle arguments = new Bundle();
            arguments.putString("order", order);
            // The same filter goes to every tab and is sent as a query parameter by
            // PostListRequest.
            arguments.putString("filter", "g.image_extension != 'all'");
            WallpaperListFragment fragment = new WallpaperListFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
