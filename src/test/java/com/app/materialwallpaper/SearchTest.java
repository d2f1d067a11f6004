/*
 * Robolectric tests for ActivitySearch in its two modes, chosen by the "key.EXTRA_OBJC" extra:
 * paged wallpaper search and category search. They also cover stored recent queries, blank input,
 * the tag launch, the clear button and back handling. search() types a query and fires the
 * keyboard search action, and tests then wait on the activity's lists, which fill from the test
 * server. row() scrolls a RecyclerView and waits for the holder, because rows exist only once laid
 * out. Stored queries persist across activity instances, so a later screen shows queries saved by
 * an earlier one in the same test.
 */
package com.app.materialwallpaper;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCategoryDetails;
import com.app.materialwallpaper.activities.ActivitySearch;
import com.app.materialwallpaper.activities.ActivityWallpaperDetail;
import com.app.materialwallpaper.models.Category;
import com.app.materialwallpaper.models.Wallpaper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.wallpaper.WallpaperRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTest {

    private static ActivitySearch open(Intent intent) {
        return Robolectric.buildActivity(ActivitySearch.class, intent).setup().get();
    }

    private static ActivitySearch open(String mode) {
        // The mode string ("wallpaper" or "category") travels in the extra "key.EXTRA_OBJC".
        return open(new Intent(context(), ActivitySearch.class).putExtra("key.EXTRA_OBJC", mode));
    }

    /** Types the query into the search box and presses the keyboard's search key. */
    private static void search(ActivitySearch a, String query) {
        a.etSearch.setText(query);
        // Calling onEditorAction with IME_ACTION_SEARCH runs the same handler as pressing the
        // keyboard's search key.
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the row get laid out. Without it, findViewHolderForAdapterPosition
        // returns null for rows off screen.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(List<?> wallpapers) {
        List<String> out = new ArrayList<>();
        // A null entry, such as the loading placeholder at the end of a page, stays null so
        // positions match the adapter's list.
        for (Object w : wallpapers) out.add(w == null ? null : ((Wallpaper) w).image_name);
        return out;
    }

    private static int shown(ActivitySearch a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void wallpaperQueryShowsPagesNewestFirstAndTapOpensDetail() {
        ActivitySearch a = open("wallpaper");
        search(a, "e");
        // The first page holds 20 of the 25 matches. The newest comes first, so "Pattern 25"
        // leads.
        waitFor(() -> a.wallpapers.size() == 20);
        assertEquals(25, a.totalCount);
        assertEquals("Pattern 25", names(a.wallpapers).get(0));
        assertEquals(View.GONE, a.layoutSuggestion.getVisibility());
        assertEquals(View.VISIBLE, a.recyclerViewWallpaper.getVisibility());
        assertEquals(View.GONE, a.shimmerLayout.getVisibility());

        // Scrolled to the end, the next page is appended and the loading row goes again.
        a.recyclerViewWallpaper.scrollToPosition(19);
        waitFor(() -> a.wallpapers.size() == 25 && a.wallpapers.get(24) != null);
        assertEquals("Green Forest", names(a.wallpapers).get(24));
        // The query is stored once, even though two pages were requested for it.
        assertEquals(Collections.singletonList("e"), a.suggestionAdapter.loadRecentSearches());

        // Tapping row 23 opens the detail screen with that wallpaper's id "2" selected and all 25
        // loaded wallpapers handed to WallpaperRepository.
        row(a.recyclerViewWallpaper, 23).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityWallpaperDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("2", WallpaperRepository.selectedImageId);
        assertEquals(25, WallpaperRepository.wallpapers.size());
    }

    @Test
    public void queryWithNoMatchShowsNoResultPanelAndFailureOffersRetry() {
        ActivitySearch a = open("wallpaper");
        search(a, "zebra");
        waitFor(() -> shown(a, R.id.lyt_no_item) == View.VISIBLE);
        assertEquals(a.getString(R.string.no_search_wallpaper_found),
                ((TextView) a.findViewById(R.id.no_item_message)).getText().toString());
        assertEquals(View.GONE, a.recyclerViewWallpaper.getVisibility());
        assertTrue(a.wallpapers.isEmpty());

        // Port 1 on localhost refuses connections, so the next search fails. Restoring base_url
        // before retry shows that the screen reads it per request.
        settings().edit().putString("base_url", "http://127.0.0.1:1").commit();
        search(a, "ocean");
        waitFor(() -> shown(a, R.id.lyt_failed) == View.VISIBLE);
        assertEquals(View.GONE, shown(a, R.id.lyt_no_item));
        settings().edit().putString("base_url", server.baseUrl()).commit();
        // Retry sends the last query, "ocean", again and replaces the failure panel with the
        // single result.
        a.findViewById(R.id.failed_retry).performClick();
        waitFor(() -> a.wallpapers.size() == 1);
        assertEquals("Deep Ocean", names(a.wallpapers).get(0));
        assertEquals(View.GONE, shown(a, R.id.lyt_failed));
    }

    @Test
    public void categorySearchShowsMatchesTapOpensDetailsAndSuggestionSearchesAgain() {
        ActivitySearch a = open("category");
        assertTrue(((RadioButton) a.findViewById(R.id.radio_button_category)).isChecked());
        assertEquals(View.VISIBLE, a.recyclerViewCategory.getVisibility());
        assertEquals(View.GONE, a.recyclerViewWallpaper.getVisibility());

        // The query "CIT" yields exactly one category, "City".
        search(a, "CIT");
        waitFor(() -> a.categories.size() == 1);
        View city = row(a.recyclerViewCategory, 0);
        assertEquals("City", ((TextView) city.findViewById(R.id.category_name)).getText().toString());
        city.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityCategoryDetails.class.getName(), next.getComponent().getClassName());
        // The tapped category is passed as a Serializable under the same "key.EXTRA_OBJC" key that
        // carries the mode.
        assertEquals("City", ((Category) next.getSerializableExtra("key.EXTRA_OBJC")).category_name);

        // The stored query, tapped in category mode, searches categories again (one list, not two).
        touch(a);
        row(a.recyclerViewSuggestion, 0).performClick();
        waitFor(() -> a.shimmerLayout.getVisibility() == View.GONE && a.categories.size() > 0);
        // Idling one more second after the first result catches a second append, which would make
        // the size 2.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, a.categories.size());
        // Reusing a stored query does not store it a second time.
        assertEquals(Collections.singletonList("CIT"), a.suggestionAdapter.loadRecentSearches());
    }

    @Test
    public void blankQueryShowsSnackbarAndSendsNothing() {
        ActivitySearch a = open("wallpaper");
        // Whitespace alone counts as blank. A snackbar asks for input and no search call is
        // created, so the call field stays null.
        search(a, "   ");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(a.getString(R.string.msg_search_input),
                ((TextView) a.findViewById(R.id.snackbar_text)).getText().toString());
        assertNull(a.callbackCallGetSearch);

        // The category mode behaves the same way: no call, no shimmer left showing, and nothing
        // stored.
        a.findViewById(R.id.radio_button_category).performClick();
        search(a, "");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(a.callbackCallCategory);
        assertEquals(View.GONE, a.shimmerLayout.getVisibility());
        assertTrue(a.suggestionAdapter.loadRecentSearches().isEmpty());
    }

    @Test
    public void tagLaunchSearchesAtOnceShowsResultsAndBackCloses() {
        // A "tags" extra searches at launch, fills the search box with the tag and stores it as a
        // query.
        ActivitySearch a = open(new Intent(context(), ActivitySearch.class)
                .putExtra("tags", "city").putExtra("key.EXTRA_OBJC", "wallpaper"));
        waitFor(() -> a.wallpapers.size() == 2);
        assertEquals(Arrays.asList("City Night", "Desert Highway"), names(a.wallpapers));
        assertEquals("city", a.etSearch.getText().toString());
        assertEquals(View.GONE, a.layoutSuggestion.getVisibility());
        assertEquals(Collections.singletonList("city"), a.suggestionAdapter.loadRecentSearches());

        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void storedQueriesShowNewestFirstAndTapReplacesResults() {
        // Two searches on one screen store "ocean" and then "forest".
        ActivitySearch first = open("wallpaper");
        search(first, "ocean");
        waitFor(() -> first.wallpapers.size() == 1);
        search(first, "forest");
        waitFor(() -> names(first.wallpapers).equals(Collections.singletonList("Green Forest")));

        ActivitySearch a = open("wallpaper");
        assertEquals(View.VISIBLE, a.layoutSuggestion.getVisibility());
        // A fresh screen shows both stored queries, newest first.
        assertEquals(2, a.suggestionAdapter.getItemCount());
        assertEquals("forest", ((TextView) row(a.recyclerViewSuggestion, 0).findViewById(R.id.title)).getText().toString());
        assertEquals("ocean", ((TextView) row(a.recyclerViewSuggestion, 1).findViewById(R.id.title)).getText().toString());

        search(a, "city");
        waitFor(() -> a.wallpapers.size() == 2);
        touch(a);
        assertEquals(View.VISIBLE, a.layoutSuggestion.getVisibility());
        // After "city" is stored, the list shows city, forest, ocean, so row 2 is "ocean".
        row(a.recyclerViewSuggestion, 2).performClick();
        // The tap fills the search box with the stored query before the search runs.
        assertEquals("ocean", a.etSearch.getText().toString());
        waitFor(() -> a.shimmerLayout.getVisibility() == View.GONE && !a.wallpapers.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Collections.singletonList("Deep Ocean"), names(a.wallpapers));
        assertEquals(View.GONE, a.layoutSuggestion.getVisibility());
        // loadRecentSearches lists the oldest first while the screen shows the newest first.
        // Reusing "ocean" moves it to the newest end without duplicating it: ocean, forest, city
        // becomes forest, city, ocean.
        assertEquals(Arrays.asList("forest", "city", "ocean"), a.suggestionAdapter.loadRecentSearches());
    }

    @Test
    public void modeRadioSwitchesListsClearButtonFollowsTextAndBackClearsFirst() {
        ActivitySearch a = open("wallpaper");
        assertTrue(((RadioButton) a.findViewById(R.id.radio_button_wallpaper)).isChecked());
        a.findViewById(R.id.radio_button_category).performClick();
        assertEquals(View.VISIBLE, a.recyclerViewCategory.getVisibility());
        assertEquals(View.GONE, a.recyclerViewWallpaper.getVisibility());
        a.findViewById(R.id.radio_button_wallpaper).performClick();
        assertEquals(View.VISIBLE, a.recyclerViewWallpaper.getVisibility());
        assertEquals(View.GONE, a.recyclerViewCategory.getVisibility());

        // The clear button follows the trimmed text, so two spaces keep it hidden and "sky" shows
        // it.
        assertEquals(View.GONE, a.btClear.getVisibility());
        a.etSearch.setText("  ");
        assertEquals(View.GONE, a.btClear.getVisibility());
        a.etSearch.setText("sky");
        assertEquals(View.VISIBLE, a.btClear.getVisibility());
        a.btClear.performClick();
        assertEquals("", a.etSearch.getText().toString());
        assertEquals(View.GONE, a.btClear.getVisibility());

        a.etSearch.setText("sky");
        // With text in the box, the first back press only clears it and keeps the screen open; the
        // second back press finishes it.
        a.onBackPressed();
        assertEquals("", a.etSearch.getText().toString());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** A finger on the search box brings the stored queries up again. */
    private static void touch(ActivitySearch a) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1), with equal down and event times, is enough for the
        // stored queries to show again; no ACTION_UP follows.
        a.etSearch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }
}
