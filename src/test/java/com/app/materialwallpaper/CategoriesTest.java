/*
 * Drives the category page of MainActivity and ActivityCategoryDetails against the local server's
 * seeded data, covering listing, opening, sorting, retry after a failure, the empty panel and
 * offline reads from the cache. Helpers build a details screen for one category, wait for a row to
 * be laid out, read the loaded list as "image/category" ids and apply a sort through the dialog.
 * The seed holds three categories: Nature is id 1 with six wallpapers, and City is id 2.
 */
package com.app.materialwallpaper;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCategoryDetails;
import com.app.materialwallpaper.activities.ActivitySearch;
import com.app.materialwallpaper.activities.ActivityWallpaperDetail;
import com.app.materialwallpaper.activities.MainActivity;
import com.app.materialwallpaper.models.Category;
import com.app.materialwallpaper.models.Wallpaper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.ui.fragments.CategoryFragment;
import app.wallpaper.WallpaperRepository;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CategoriesTest extends AppTest {

    /** Opens the main screen and goes to the category page through the bottom navigation. */
    private static CategoryFragment categoryPage(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_category);
        // Selecting the nav item must also turn the pager to page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryFragment) return (CategoryFragment) f;
        }
        // Reached only if no CategoryFragment is attached after the switch.
        throw new AssertionError("no category page");
    }

    private static ActivityCategoryDetails details(String id, String name) {
        Category category = new Category();
        category.category_id = id;
        category.category_name = name;
        // The category is passed as a Serializable extra under key.EXTRA_OBJC, the same key the
        // category page puts the tapped category under.
        Intent intent = new Intent(context(), ActivityCategoryDetails.class).putExtra("key.EXTRA_OBJC", category);
        return Robolectric.buildActivity(ActivityCategoryDetails.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // A row's view holder exists only after the data has arrived and the list has laid that
        // row out.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> ids(ActivityCategoryDetails activity) {
        List<String> ids = new ArrayList<>();
        // The format is "image/category", for example "10/1" for wallpaper 10 in category 1, so
        // one assertion checks both order and filtering.
        for (Wallpaper w : activity.wallpapers) ids.add(w.image_id + "/" + w.category_id);
        return ids;
    }

    private static void sort(ActivityCategoryDetails activity, int option) {
        activity.findViewById(R.id.btn_sort).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the option at that index, and the positive button then applies it.
        dialog.getListView().performItemClick(null, option, option);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(); // the dialog posts its button message
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void categoriesListedAndOneOpenedWhileTheInterstitialPaces() {
        // Ads are switched on before the activity is built, so the category tap runs with ads
        // enabled and must still start the details screen.
        context().getSharedPreferences("ads_setting", 0).edit().putString("ad_status", "1")
                .putString("ad_type", "admob").putInt("interstitial_ad_on_click_wallpaper", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CategoryFragment page = categoryPage(main);
        // The seed has three categories.
        waitFor(() -> page.adapter.getItemCount() == 3);

        View city = row(page.recyclerView, 1);
        assertEquals("City", ((TextView) city.findViewById(R.id.category_name)).getText().toString());
        // Waits for the image to load so the tap happens on a fully bound row.
        waitFor(() -> ((ImageView) city.findViewById(R.id.category_image)).getDrawable() != null);
        city.findViewById(R.id.lyt_parent).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCategoryDetails.class.getName(), next.getComponent().getClassName());
        // Row 1 is City, whose id is "2".
        assertEquals("2", ((Category) next.getSerializableExtra("key.EXTRA_OBJC")).category_id);
    }

    @Test
    public void detailsListOnlyThatCategoryNewestFirstAndOpenSearchAndDetail() {
        ActivityCategoryDetails activity = details("1", "Nature");
        assertEquals("Nature", ((TextView) activity.findViewById(R.id.title_toolbar)).getText().toString());
        waitFor(() -> activity.adapter.getItemCount() == 6);
        // Only category 1 rows appear, highest image id first.
        assertEquals(List.of("10/1", "8/1", "6/1", "3/1", "2/1", "1/1"), ids(activity));

        row(activity.recyclerView, 1).performClick();
        assertEquals(ActivityWallpaperDetail.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapping row 1 records its wallpaper, id 8, as the selected one.
        assertEquals("8", WallpaperRepository.selectedImageId);

        activity.findViewById(R.id.btn_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySearch.class.getName(), search.getComponent().getClassName());
        assertEquals("wallpaper", search.getStringExtra("key.EXTRA_OBJC"));
    }

    @Test
    public void sortPopularGivesViewOrderAndLiveOnlyTheGif() {
        ActivityCategoryDetails nature = details("1", "Nature");
        waitFor(() -> nature.adapter.getItemCount() == 6);
        sort(nature, 2);
        // Option 2 is stored as sort_act 2 in "settings", and the list reloads by views, giving 2,
        // 1, 3, 10, 6, 8.
        assertEquals(2, settings().getInt("sort_act", -1));
        waitFor(() -> nature.adapter.getItemCount() == 6);
        assertEquals(List.of("2/1", "1/1", "3/1", "10/1", "6/1", "8/1"), ids(nature));
        // Nature has no GIF: "live" leaves the empty panel.
        sort(nature, 4);
        waitFor(() -> shown(nature.getWindow().getDecorView(), R.id.lyt_no_item));
        // The empty panel comes with an emptied adapter, not the previous list.
        assertEquals(0, nature.adapter.getItemCount());

        ActivityCategoryDetails abstractArt = details("3", "Abstract");
        // Opening a new details screen has put sort_act back to 0.
        assertEquals(0, settings().getInt("sort_act", -1));
        waitFor(() -> abstractArt.adapter.getItemCount() > 1);
        sort(abstractArt, 4);
        waitFor(() -> abstractArt.adapter.getItemCount() == 1);
        // Wallpaper 9 is Abstract's only GIF, so option 4 leaves just that one.
        assertEquals(List.of("9/3"), ids(abstractArt));
    }

    @Test
    public void retryAfterAFailureLoadsTheListOnBothScreens() {
        // With no server listening, the first load on both screens fails.
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CategoryFragment page = categoryPage(main);
        ActivityCategoryDetails activity = details("2", "City");
        waitFor(() -> shown(page.rootView, R.id.lyt_failed_category) && shown(activity.getWindow().getDecorView(), R.id.lyt_failed));

        // The new server may listen at another address, so base_url is rewritten before the
        // retries; the test passes only if each retry reads it again.
        server = ApiServer.start(0);
        settings().edit().putString("base_url", server.baseUrl()).commit();
        page.rootView.findViewById(R.id.failed_retry).performClick();
        activity.findViewById(R.id.failed_retry).performClick();
        waitFor(() -> page.adapter.getItemCount() == 3 && activity.adapter.getItemCount() == 2);
        // Once loading succeeds, the retry has hidden the failure panels.
        assertEquals(View.GONE, page.rootView.findViewById(R.id.lyt_failed_category).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lyt_failed).getVisibility());
        assertEquals(List.of("5/2", "4/2"), ids(activity));
    }

    @Test
    public void anEmptyCategoryListShowsTheEmptyPanel() throws Exception {
        // A server whose tables hold no rows: the seed's table definitions only.
        Path dir = Files.createTempDirectory("empty-server");
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.sql")), StandardCharsets.UTF_8);
        // If the seed had no INSERT INTO, indexOf would return -1 and substring would throw.
        Files.write(dir.resolve("seed.sql"), seed.substring(0, seed.indexOf("INSERT INTO")).getBytes(StandardCharsets.UTF_8));
        server.stop();
        // The property is read when the server starts and is cleared right after, so it does not
        // carry over to servers started later.
        System.setProperty("apiserver.dir", dir.toString());
        server = ApiServer.start(0);
        System.clearProperty("apiserver.dir");
        settings().edit().putString("base_url", server.baseUrl()).commit();

        CategoryFragment page = categoryPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> shown(page.rootView, R.id.lyt_no_item_category));
        assertEquals(View.GONE, page.recyclerView.getVisibility());
        // The empty panel shows no_category_found in place of the hidden list.
        assertEquals(page.getString(R.string.no_category_found), ((TextView) page.rootView.findViewById(R.id.no_item_message)).getText().toString());
    }

    @Test
    public void offlineTheCachedCategoriesAndCategoryWallpapersAreShown() {
        CategoryFragment online = categoryPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        ActivityCategoryDetails city = details("2", "City");
        // This online load fills the local cache for both the category list and City's wallpapers.
        waitFor(() -> online.adapter.getItemCount() == 3 && city.adapter.getItemCount() == 2);

        server.stop();
        CategoryFragment offline = categoryPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        ActivityCategoryDetails cityOffline = details("2", "City");
        waitFor(() -> offline.adapter.getItemCount() == 3 && cityOffline.adapter.getItemCount() == 2);
        // The cached order matches the server's, so Abstract stays third.
        assertEquals("Abstract", offline.adapter.categories.get(2).category_name);
        // Cached data counts as success, so no failure panel is shown.
        assertEquals(View.GONE, offline.rootView.findViewById(R.id.lyt_failed_category).getVisibility());
        assertEquals(List.of("5/2", "4/2"), ids(cityOffline));
    }
}
