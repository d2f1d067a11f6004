/*
 * Robolectric tests of ActivityWallpaperDetail as a tap in a list opens it. Each test builds
 * MainActivity and waits for the list sorted by view count to hold a first page of 20 items. It
 * then taps a position and builds the detail activity from the intent that tap recorded.
 * Server-side counts are checked by querying the server (from AppTest) through ApiClient.
 * Wallpapers applied through WallpaperManager land in a static map that the custom shadow fills
 * and that is cleared before each test. Delayed UI steps are advanced with idleMainLooper, and
 * background work is awaited with waitFor.
 */
package com.app.materialwallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCropWallpaper;
import com.app.materialwallpaper.activities.ActivitySearch;
import com.app.materialwallpaper.activities.ActivityWallpaperDetail;
import com.app.materialwallpaper.activities.MainActivity;
import com.app.materialwallpaper.models.Wallpaper;
import com.app.materialwallpaper.services.SetGIFAsWallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import api.ApiClient;
import app.ui.fragments.FavoriteFragment;
import app.ui.fragments.WallpaperListFragment;
import app.wallpaper.WallpaperRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail screen as a list tap opens it, and its save, set, crop and GIF actions. */
@Config(shadows = WallpaperDetailTest.AppliedWallpapers.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperDetailTest extends AppTest {

    /** Robolectric's WallpaperManager shadow names an SDK 36 class missing here: this one keeps each screen's bitmap. */
    @Implements(WallpaperManager.class)
    public static class AppliedWallpapers {
        /**
         * The map is static because every WallpaperManager instance gets its own shadow. It is
         * keyed by FLAG_SYSTEM or FLAG_LOCK, and a later set replaces the earlier bitmap for that
         * screen.
         */
        static final Map<Integer, Bitmap> applied = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            // which is a bit mask: home only, lock only, or both; with both set, the same bitmap
            // is stored under both keys.
            for (int flag : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
                if ((which & flag) != 0) applied.put(flag, bitmap);
            }
            return 1;
        }

        @Implementation
        protected void clear() {
            // Empties the record.
            applied.clear();
        }
    }

    @Before
    public void noWallpaperYet() {
        // The static map would otherwise carry wallpapers applied in an earlier test into this
        // one.
        AppliedWallpapers.applied.clear();
    }

    /**
     * The activity whose started intents tap reads; the favorites test replaces it with a new main
     * screen.
     */
    private MainActivity main;

    /** Taps the item at position in the home Popular tab (by views: ocean, night, pulse, forest...). */
    private ActivityWallpaperDetail openFromHome(int position) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperListFragment[] list = new WallpaperListFragment[1];
        // The one-element array lets the lambda keep the fragment it found. The wait needs both
        // the fragment attached and at least 20 items bound, since the fragment exists before its
        // data loads.
        waitFor(() -> (list[0] = popularList()) != null && list[0].adapter.getItemCount() >= 20);
        return tap(list[0].recyclerView, position);
    }

    private WallpaperListFragment popularList() {
        // The list is picked by its sort order, not its index. Every child is cast to
        // WallpaperListFragment, and null means the tab fragments are not attached yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if ("ORDER BY g.view_count DESC".equals(((WallpaperListFragment) f).sortOrder)) return (WallpaperListFragment) f;
        }
        return null;
    }

    private ActivityWallpaperDetail tap(RecyclerView recyclerView, int position) {
        // A view holder exists only once that position has been laid out, so the wait also covers
        // the RecyclerView's layout pass.
        waitFor(() -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The item click starts the detail screen from main, so the intent is read from main's
        // shadow.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWallpaperDetail.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityWallpaperDetail.class, started).setup().get();
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // Polls until an intent has been recorded, then keeps it, because reading it also removes
        // it from the queue.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** Picks an item of the set-wallpaper dialog and presses OK; the load starts 2500 ms later. */
    private static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A null view is passed. Position and id are both the item index, which is enough to mark
        // the choice before OK.
        dialog.getListView().performItemClick(null, item, item);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The first idle runs the OK click's work; the second moves the clock 2500 ms so the
        // delayed load starts.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void tappedWallpaperShownFirstViewReportedAndTapTogglesFullScreen() {
        // Position 1 is "City Night", id "5". Opening it reports one view, raising the server
        // count from the 260 the list shows to 261.
        ActivityWallpaperDetail detail = openFromHome(1);

        assertEquals("City Night", text(detail.toolbar, R.id.title_toolbar));
        assertEquals(1, detail.viewPager.getCurrentItem());
        waitFor(() -> onServer("5").views == 261);

        // Each tap on the pager's first image hides or shows the toolbar.
        View image = detail.viewPager.getChildAt(0).findViewById(R.id.image_view);
        image.performClick();
        assertEquals(View.GONE, detail.toolbar.getVisibility());
        image.performClick();
        assertEquals(View.VISIBLE, detail.toolbar.getVisibility());
    }

    @Test
    public void favoriteOnAndOffAndFavoritesListOpensTheTappedOne() {
        ActivityWallpaperDetail detail = openFromHome(1);
        View favorite = detail.findViewById(R.id.btn_favorite);

        // Each click flips id "5" in the favorites store and swaps the icon between filled and
        // outline.
        favorite.performClick();
        assertTrue(detail.favoriteManager.isFavorite("5"));
        assertEquals(R.drawable.ic_action_fav, iconOf(detail));
        favorite.performClick();
        assertFalse(detail.favoriteManager.isFavorite("5"));
        assertEquals(R.drawable.ic_action_fav_outline, iconOf(detail));

        // City Night is added again, then page 0's wallpaper is added. Newest first, the favorites
        // list holds Deep Ocean at 0 and City Night at 1.
        favorite.performClick();
        detail.viewPager.setCurrentItem(0, false);
        detail.findViewById(R.id.btn_favorite).performClick();

        // Newest favorite first: Deep Ocean, City Night.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 among main's fragments must be the FavoriteFragment, or the cast fails.
        FavoriteFragment favorites = (FavoriteFragment) main.getSupportFragmentManager().getFragments().get(2);
        ActivityWallpaperDetail again = tap(favorites.recyclerView, 1);
        assertEquals("City Night", text(again.toolbar, R.id.title_toolbar));
        assertEquals(1, again.viewPager.getCurrentItem());
    }

    private static int iconOf(ActivityWallpaperDetail detail) {
        // The shadow records which drawable resource the icon was inflated from, so the test can
        // tell the filled icon from the outline.
        return shadowOf(((ImageView) detail.findViewById(R.id.img_favorite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void infoSheetShowsDetailsAndTagOpensSearch() {
        ActivityWallpaperDetail detail = openFromHome(1);
        detail.findViewById(R.id.btn_info).performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View root = sheet.findViewById(R.id.bottom_sheet);
        assertEquals("City Night", text(root, R.id.txt_wallpaper_name));
        // The sheet shows the image size as 90 x 160 and the counts held before this visit's view
        // was reported.
        assertEquals("90 x 160", text(root, R.id.txt_resolution));
        assertEquals("image/png", text(root, R.id.txt_mime_type));
        assertEquals("260", text(root, R.id.txt_view_count));
        assertEquals("33", text(root, R.id.txt_download_count));
        RecyclerView tags = root.findViewById(R.id.recycler_view_tags);
        // The wait for position 2 ensures all three tags are bound before one is clicked.
        waitFor(() -> tags.findViewHolderForAdapterPosition(2) != null);
        assertEquals(3, tags.getAdapter().getItemCount());

        // Tag 1 is "night". Opening the search with it also dismisses the sheet.
        tags.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_tags).performClick();
        Intent search = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivitySearch.class.getName(), search.getComponent().getClassName());
        assertEquals("night", search.getStringExtra("tags"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void saveWritesTheFileRaisesTheCountAndShowsSuccessEachTime() {
        ActivityWallpaperDetail detail = openFromHome(0);
        // The save target is the app-name folder under public Pictures, named after the image
        // file.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                detail.getString(R.string.app_name) + "/ocean.png");
        View success = detail.findViewById(R.id.lyt_success);

        // Two saves of wallpaper "2" take its server download count to 42, then 43, and overwrite
        // the same 427-byte file each time.
        for (int download = 42; download <= 43; download++) {
            detail.findViewById(R.id.btn_save).performClick();
            ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
            int expected = download;
            waitFor(() -> saved.length() == 427 && onServer("2").downloads == expected);
            // After the file and count are in place, a further 2500 ms shows the success banner;
            // 6000 ms more hides it again before the next round.
            ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
            assertEquals(View.VISIBLE, success.getVisibility());
            assertEquals(detail.getString(R.string.msg_success_saved), text(success, R.id.msg_success));
            ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
            assertEquals(View.GONE, success.getVisibility());
        }
    }

    @Test
    public void shareSavesTheFileAndOpensTheChooser() {
        ActivityWallpaperDetail detail = openFromHome(0);
        detail.findViewById(R.id.btn_share).performClick();
        // The click's work starts after a 2500 ms delay. The started chooser carries the SEND
        // intent in EXTRA_INTENT, with the saved file as its stream.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);

        Intent send = nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("/ocean.png"));
    }

    @Test
    public void setHomeScreenAppliesTheBitmap() {
        ActivityWallpaperDetail detail = openFromHome(0);
        detail.findViewById(R.id.btn_set_wallpaper).performClick();
        // Item 0 sets the home screen only. The applied bitmap is the source image at its full 90
        // px width, and no lock entry exists.
        choose(0);

        waitFor(() -> AppliedWallpapers.applied.containsKey(WallpaperManager.FLAG_SYSTEM));
        assertEquals(90, AppliedWallpapers.applied.get(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertFalse(AppliedWallpapers.applied.containsKey(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void setWithOpensTheChooserOnTheSavedFile() {
        ActivityWallpaperDetail detail = openFromHome(0);
        detail.findViewById(R.id.btn_set_wallpaper).performClick();
        // Item 4 first saves the file under a progress dialog. Once the dialog closes, a further
        // 2500 ms lets the chooser start.
        choose(4);
        waitFor(() -> !detail.progressDialog.isShowing());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);

        Intent attach = nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertTrue(attach.getDataString().endsWith("/ocean.png"));
    }

    @Test
    public void cropAppliesTheCroppedBitmap() {
        ActivityWallpaperDetail detail = openFromHome(0);
        detail.findViewById(R.id.btn_set_wallpaper).performClick();
        // Item 3 opens the crop screen, with the image URL built from the server base URL and the
        // upload path.
        choose(3);

        Intent started = nextStarted(detail);
        assertEquals(server.baseUrl() + "/upload/ocean.png", started.getStringExtra("image_url"));
        ActivityCropWallpaper crop = Robolectric.buildActivity(ActivityCropWallpaper.class, started).setup().get();
        // The crop view reports no image rect until the image has loaded.
        waitFor(() -> crop.cropImageView.getWholeImageRect() != null);

        // A 45 x 80 crop of the 90 x 160 image is applied with home-screen choice 0, so the stored
        // bitmap is 45 px wide.
        crop.cropImageView.setCropRect(new Rect(0, 0, 45, 80));
        crop.findViewById(R.id.btn_set_wallpaper).performClick();
        choose(0);
        waitFor(() -> AppliedWallpapers.applied.containsKey(WallpaperManager.FLAG_SYSTEM));
        assertEquals(45, AppliedWallpapers.applied.get(WallpaperManager.FLAG_SYSTEM).getWidth());
        // The success banner on the crop screen appears after a 2500 ms delay.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, crop.findViewById(R.id.lyt_success).getVisibility());
    }

    @Test
    public void gifGoesToTheLiveWallpaperChooserWhoseEngineDrawsAFrame() {
        // Position 2 is a GIF. Setting it skips the choice dialog and, after the delay, starts the
        // system live-wallpaper picker pointed at SetGIFAsWallpaperService.
        ActivityWallpaperDetail detail = openFromHome(2);
        detail.findViewById(R.id.btn_set_wallpaper).performClick();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);

        Intent chooser = nextStarted(detail);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(detail, SetGIFAsWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // The service and its engine are created directly with a null surface holder, so drawFrame
        // draws onto a test canvas. A non-black centre pixel at (45, 80) shows a GIF frame was
        // painted.
        SetGIFAsWallpaperService service = Robolectric.buildService(SetGIFAsWallpaperService.class).create().get();
        SetGIFAsWallpaperService.GifEngine engine = (SetGIFAsWallpaperService.GifEngine) service.onCreateEngine();
        engine.onCreate(null);
        Bitmap frame = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        engine.drawFrame(new Canvas(frame));
        assertTrue(frame.getPixel(45, 80) != Color.BLACK);
    }

    @Test
    public void lastPageLoadsTheNextPageOfTheList() {
        ActivityWallpaperDetail detail = openFromHome(1);
        // Page 19 is the last of the first 20 items. Swiping past it loads repository page 2,
        // growing the pager to 25 pages, where item 24 is "Snow Field".
        detail.viewPager.setCurrentItem(19, false);
        swipeLeft(detail.viewPager);
        waitFor(() -> detail.pagerAdapter.getCount() == 25);
        assertEquals(2, WallpaperRepository.page);
        detail.viewPager.setCurrentItem(24, false);
        assertEquals("Snow Field", text(detail.toolbar, R.id.title_toolbar));
    }

    /** A finger swipe to the left, past the next page: the pager stops on that page. */
    private static void swipeLeft(View pager) {
        // The touch goes down at x = 300, moves left in 13 steps of 40 px, 10 ms apart, from 280
        // to -200, then lifts at -200. That is 500 px of travel, enough to leave the current page.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        for (int x = 280; x >= -200; x -= 40) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, -200, 200, 0));
    }

    private Wallpaper onServer(String id) {
        try {
            // A new client is built for each query. IOException is rethrown unchecked so waitFor
            // lambdas can call this, and a missing body would throw NullPointerException.
            return ApiClient.createApi(server.baseUrl()).getOneWallpaper(id).execute().body().wallpaper;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
