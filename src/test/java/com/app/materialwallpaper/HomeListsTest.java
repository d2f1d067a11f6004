/*
 * Tests MainActivity's pages against the local server's 25 seeded wallpapers: bottom navigation
 * and pager, the home tabs, paged wallpaper lists with and without native ad slots, failure and
 * retry, the offline cache, favorites and pull to refresh. Each list is found by the sortOrder
 * string its WallpaperListFragment carries, which the POPULAR and RECENT clauses match. Among a
 * list's items, a null entry is the loading row at the end of a page, while an ad slot is a
 * Wallpaper whose fields are null.
 */
package com.app.materialwallpaper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityWallpaperDetail;
import com.app.materialwallpaper.activities.MainActivity;
import com.app.materialwallpaper.models.Wallpaper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.fragments.FavoriteFragment;
import app.ui.fragments.TabLayoutFragment;
import app.ui.fragments.WallpaperListFragment;
import app.wallpaper.WallpaperRepository;
import database.FavoriteManager;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen pages, home tabs and lists, favorites, all from MainActivity. */
public class HomeListsTest extends AppTest {

    private static final String POPULAR = "ORDER BY g.view_count DESC";
    private static final String RECENT = "ORDER BY g.id DESC";

    private static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Returns null when no fragment of that type is attached yet, so callers wait on it.
        return null;
    }

    private static WallpaperListFragment list(MainActivity activity, String order) {
        waitFor(() -> page(activity, TabLayoutFragment.class) != null);
        // A one-element array lets the lambda hand back the fragment it finds.
        WallpaperListFragment[] found = new WallpaperListFragment[1];
        waitFor(() -> {
            for (Fragment f : page(activity, TabLayoutFragment.class).getChildFragmentManager().getFragments()) {
                // A tab is identified by comparing its sortOrder with POPULAR or RECENT.
                if (f instanceof WallpaperListFragment && order.equals(((WallpaperListFragment) f).sortOrder)) {
                    found[0] = (WallpaperListFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        // Null items and ad slots, whose image_name is null, both map to null.
        for (Object o : items) names.add(o == null ? null : ((Wallpaper) o).image_name);
        return names;
    }

    private static int spans(WallpaperListFragment f) {
        // The list's column count is the span count of its staggered grid.
        return ((StaggeredGridLayoutManager) f.recyclerView.getLayoutManager()).getSpanCount();
    }

    @Test
    public void navigationItemPagerPageAndTitleStayInStep() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.navigation);

        nav.findViewById(R.id.navigation_category).performClick();
        // Tapping a nav item turns the pager and retitles the toolbar.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("Category", String.valueOf(activity.toolbar.getTitle()));

        activity.viewPager.setCurrentItem(2);
        // The reverse also holds: turning the pager selects the matching nav item.
        assertEquals(R.id.navigation_favorite, nav.getSelectedItemId());
        assertEquals("Favorite", String.valueOf(activity.toolbar.getTitle()));

        nav.findViewById(R.id.navigation_home).performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        assertEquals("Walls and Papers", String.valueOf(activity.toolbar.getTitle()));
    }

    @Test
    public void homeShowsThreeTabsAndATabTapTurnsThePager() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> page(activity, TabLayoutFragment.class) != null);
        TabLayoutFragment home = page(activity, TabLayoutFragment.class);
        // The TabLayout's first child is the strip holding one view per tab.
        LinearLayout strip = (LinearLayout) home.tabLayout.getChildAt(0);
        waitFor(() -> strip.getChildCount() == 3);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("Popular", "Random", "Recent"), titles);
        // The first tab is selected when home opens.
        assertTrue(strip.getChildAt(0).isSelected());

        strip.getChildAt(2).performClick();
        assertEquals(2, home.viewPager.getCurrentItem());
        assertTrue(strip.getChildAt(2).isSelected());
    }

    @Test
    public void popularTabListsTheServersViewCountOrderInTwoColumns() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperListFragment popular = list(activity, POPULAR);
        // Waits for laid-out rows as well as data, so the shimmer and refresh state are checked
        // after display.
        waitFor(() -> popular.items.size() == 20 && popular.recyclerView.getChildCount() > 0);

        // Two columns is the wallpaper_columns default.
        assertEquals(2, spans(popular));
        assertEquals(Arrays.asList("Deep Ocean", "City Night", "Pulse", "Green Forest", "Lavender Haze",
                "Sunset Glow", "Clear Sky", "Spring Meadow", "Pattern 11"), names(popular.items).subList(0, 9));
        for (int i = 1; i < 20; i++) {
            // Views fall strictly across the whole first page of 20.
            assertTrue(((Wallpaper) popular.items.get(i - 1)).views > ((Wallpaper) popular.items.get(i)).views);
        }
        assertEquals(View.GONE, popular.shimmerView.getVisibility());
        assertFalse(popular.swipeRefresh.isRefreshing());
    }

    @Test
    public void scrollingToTheEndAppendsPageTwoInThreeColumns() {
        // Set before the activity starts, so the list is built with three columns.
        settings().edit().putInt("wallpaper_columns", 3).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperListFragment popular = list(activity, POPULAR);
        // With three columns the first page holds 21 wallpapers instead of 20.
        waitFor(() -> popular.items.size() == 21);
        assertEquals(3, spans(popular));
        List<String> first = names(popular.items);

        popular.recyclerView.scrollToPosition(20);
        // Page 2 brings the last 4 of the 25 wallpapers, so 21 + 4 = 25; the non-null check waits
        // until the loading row has been replaced.
        waitFor(() -> popular.items.size() == 25 && popular.items.get(24) != null);

        // Page 2 is appended, and the first 21 names are unchanged.
        assertEquals(first, names(popular.items).subList(0, 21));
        assertEquals(Arrays.asList("Pattern 24", "Pattern 25", "Desert Highway", "Snow Field"),
                names(popular.items).subList(21, 25));
        // loadedPage counts the pages fetched, which is 2 after one append.
        assertEquals(2, popular.loadedPage);
    }

    @Test
    public void withNativeAdsEachPageEndsInAnAdSlotAndATapAfterItOpensThatWallpaper() {
        // Turns on native ads in the wallpaper list.
        context().getSharedPreferences("ads_setting", 0).edit().putString("ad_type", "admob")
                .putInt("native_ad_on_wallpaper_list", 1).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperListFragment popular = list(activity, POPULAR);
        waitFor(() -> popular.items.size() == 21);
        // Index 20, right after the first 20 wallpapers, is the ad slot: a Wallpaper with no
        // image_upload.
        assertEquals(null, ((Wallpaper) popular.items.get(20)).image_upload);

        popular.recyclerView.scrollToPosition(20);
        // Page 2 adds 5 wallpapers and a slot, so 21 + 6 = 27 entries.
        waitFor(() -> popular.items.size() == 27 && popular.items.get(26) != null);
        assertEquals(2, popular.loadedPage);
        List<String> names = names(popular.items);
        assertEquals(Arrays.asList("Pattern 23", "Pattern 24", "Pattern 25", "Desert Highway", "Snow Field", null),
                names.subList(21, 27));
        // Both slots have a null name and count once in the set, so a size of 26 means no
        // wallpaper was loaded twice across the page boundary.
        assertEquals(26, new java.util.HashSet<>(names).size()); // 25 wallpapers, none twice, and the slot

        popular.recyclerView.scrollToPosition(21);
        waitFor(() -> popular.recyclerView.findViewHolderForAdapterPosition(21) != null);
        popular.recyclerView.findViewHolderForAdapterPosition(20).itemView.performClick();
        // Tapping the slot starts no screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        popular.recyclerView.findViewHolderForAdapterPosition(21).itemView.performClick();
        ActivityWallpaperDetail detail = Robolectric.buildActivity(ActivityWallpaperDetail.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The detail screen gets the 25 wallpapers without the slots, and its pager opens on the
        // tapped Pattern 23, which is index 20 there because the slot before it is dropped.
        assertEquals(25, detail.wallpapers.size());
        assertEquals("Pattern 23", detail.wallpapers.get(detail.viewPager.getCurrentItem()).image_name);
    }

    @Test
    public void serverDownShowsFailurePanelAndRetryLoadsOnceItIsBack() {
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperListFragment popular = list(activity, POPULAR);
        View failed = popular.rootView.findViewById(R.id.lyt_failed);
        View retry = popular.rootView.findViewById(R.id.failed_retry);
        // Waits for the first load to fail while no server is running.
        waitFor(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, popular.recyclerView.getVisibility());
        assertEquals(activity.getString(R.string.failed_text),
                ((TextView) popular.rootView.findViewById(R.id.failed_message)).getText().toString());

        retry.performClick();
        // Retry hides the panel at once, then shows it again when the new request also fails.
        assertEquals(View.GONE, failed.getVisibility());
        waitFor(() -> failed.getVisibility() == View.VISIBLE);

        server = ApiServer.start(0);
        // The new server may listen elsewhere, so base_url is updated before retrying.
        settings().edit().putString("base_url", server.baseUrl()).commit();
        retry.performClick();
        waitFor(() -> popular.items.size() == 20);
        // After the successful retry the panel is gone, the list is visible and it holds page 1 in
        // view order.
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(View.VISIBLE, popular.recyclerView.getVisibility());
        assertEquals("Deep Ocean", names(popular.items).get(0));
    }

    @Test
    public void anHttpErrorShowsTheFailurePanel() {
        // Requests go under a path the server doesn't serve, so they come back as HTTP errors
        // rather than connection failures.
        settings().edit().putString("base_url", server.baseUrl() + "/missing").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperListFragment popular = list(activity, POPULAR);
        waitFor(() -> popular.rootView.findViewById(R.id.lyt_failed).getVisibility() == View.VISIBLE);
        // An error response adds nothing to the list.
        assertTrue(popular.items.isEmpty());
    }

    @Test
    public void cachedListsAreShownWhenTheServerIsDownAfterAGoodLoad() {
        ActivityController<MainActivity> online = Robolectric.buildActivity(MainActivity.class).setup();
        WallpaperListFragment popular = list(online.get(), POPULAR);
        // Both the popular and recent tabs load here, so both get cached.
        WallpaperListFragment recent = list(online.get(), RECENT);
        waitFor(() -> popular.items.size() == 20 && recent.items.size() == 20);
        List<String> popularNames = names(popular.items);
        List<String> recentNames = names(recent.items);
        // The first activity is torn down before the server stops, so only the cache can feed the
        // second one.
        online.pause().stop().destroy();
        server.stop();

        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperListFragment cachedPopular = list(offline, POPULAR);
        WallpaperListFragment cachedRecent = list(offline, RECENT);
        waitFor(() -> cachedPopular.items.size() == 20 && cachedRecent.items.size() == 20);
        // Each tab reads back its own cached list in the same order.
        assertEquals(popularNames, names(cachedPopular.items));
        assertEquals(recentNames, names(cachedRecent.items));
        // Cached data counts as loaded, so no failure panel appears.
        assertEquals(View.GONE, cachedPopular.rootView.findViewById(R.id.lyt_failed).getVisibility());
    }

    @Test
    public void favoritesAreListedNewestFirstAndEmptyShowsThePanel() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        WallpaperListFragment popular = list(activity, POPULAR);
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).findViewById(R.id.navigation_favorite).performClick();
        FavoriteFragment favorites = page(activity, FavoriteFragment.class);
        // With no favorites yet, the not-found panel shows and the list is empty.
        assertEquals(View.VISIBLE, favorites.notFoundLayout.getVisibility());
        assertEquals(0, favorites.adapter.getItemCount());

        waitFor(() -> popular.items.size() == 20);
        FavoriteManager db = new FavoriteManager(activity);
        // Writes the first three popular wallpapers straight to tbl_favorite, without going
        // through the UI.
        for (int i = 0; i < 3; i++) db.addFavorite((Wallpaper) popular.items.get(i));
        // Pausing and resuming is what reloads the page from the database here.
        controller.pause().resume();

        // They were saved as Deep Ocean, City Night, Pulse and are listed in reverse, newest
        // first.
        assertEquals(Arrays.asList("Pulse", "City Night", "Deep Ocean"), names(favorites.adapter.items));
        assertEquals(View.GONE, favorites.notFoundLayout.getVisibility());
        waitFor(() -> favorites.recyclerView.getChildCount() == 3);
        favorites.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ActivityWallpaperDetail.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Row 0 is Pulse, which was popular.items[2], so its id becomes the selected one.
        assertEquals(((Wallpaper) popular.items.get(2)).image_id, WallpaperRepository.selectedImageId);
    }

    /** The app's own refresh listener; Robolectric draws no frames, so the spinner never calls it itself. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // mListener is a private field of SwipeRefreshLayout; if the library renames it,
        // getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void pullToRefreshReloadsTheFirstPageOnly() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperListFragment popular = list(activity, POPULAR);
        // The page 1 names are kept to compare with after the refresh.
        waitFor(() -> popular.items.size() == 20);
        List<String> first = names(popular.items);
        popular.recyclerView.scrollToPosition(19);
        // Scrolling to 19 loads page 2, giving 25 items once the loading row has been replaced.
        waitFor(() -> popular.items.size() == 25 && popular.items.get(24) != null);

        popular.recyclerView.scrollToPosition(0); // a pull starts at the top
        waitFor(() -> !popular.recyclerView.canScrollVertically(-1));
        pullToRefresh(popular.swipeRefresh);
        // Refresh drops page 2 and resets loadedPage to 1.
        waitFor(() -> popular.loadedPage == 1 && popular.items.size() == 20);
        assertEquals(first, names(popular.items));

        popular.recyclerView.scrollToPosition(19); // paging starts over
        waitFor(() -> popular.loadedPage == 2 && popular.items.size() == 25);
    }

    @Test
    public void loadMoreWithTheServerDownKeepsTheListAsItWas() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperListFragment popular = list(activity, POPULAR);
        waitFor(() -> popular.items.size() == 20);
        List<String> first = names(popular.items);
        // Stopping the server after page 1 makes only the page-2 request fail.
        server.stop();

        popular.recyclerView.scrollToPosition(19);
        // the page-2 request has been made and its failure handled: the loading row is gone
        waitFor(() -> popular.currentCall.request().url().toString().contains("page=2") && !popular.items.contains(null));
        // The failed page leaves the first 20 names unchanged.
        assertEquals(first, names(popular.items));
    }
}
