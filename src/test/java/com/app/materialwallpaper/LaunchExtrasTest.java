/*
 * Robolectric tests that check how MainActivity routes its launch extras, and then the screens it
 * routes to: the notification detail, the web view and the redirect screen. launch() builds
 * MainActivity with the given extras and returns whatever it started. openDetail() feeds that
 * started intent into ActivityNotificationDetail and waits until its toolbar title is no longer
 * the app name, which shows the server's answer has been applied. onServer() reads the same
 * wallpaper back from the test server so tests can check the view and download counts the screen
 * reported. The detail tests idle the main looper for 2500 ms before polling, so the screen's
 * delayed work has run.
 */
package com.app.materialwallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCropWallpaper;
import com.app.materialwallpaper.activities.ActivityNotificationDetail;
import com.app.materialwallpaper.activities.ActivityRedirect;
import com.app.materialwallpaper.activities.ActivitySearch;
import com.app.materialwallpaper.activities.ActivityWebView;
import com.app.materialwallpaper.activities.MainActivity;
import com.app.materialwallpaper.models.Wallpaper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.Collections;
import java.util.Map;

import api.ApiClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch extras of the main screen, the notification detail, the web view, the redirect screen. */
public class LaunchExtrasTest extends AppTest {

    /** Starts the main screen with the given extras and returns the screen it starts (or null). */
    private static Intent launch(Intent extras) {
        // putExtras copies the given intent's extras onto an explicit MainActivity intent, so
        // callers build only the extras and never the component.
        Intent intent = new Intent(context(), MainActivity.class).putExtras(extras);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // getNextStartedActivity returns null when MainActivity started nothing, and the routing
        // test relies on this for launches that must stay on the main screen.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the notification detail for a post id as the launch extra does and waits for the server's answer. */
    private ActivityNotificationDetail openDetail(long postId) {
        // The id is put as a long extra; MainActivity passes it on as the string extra "id", so
        // the returned intent can start the detail screen directly.
        Intent started = launch(new Intent().putExtra("post_id", postId));
        ActivityNotificationDetail detail = Robolectric.buildActivity(ActivityNotificationDetail.class, started).setup().get();
        // The toolbar title starts out as the app name. Any other text means the detail request
        // has been answered and the views are filled. A server title equal to the app name would
        // never satisfy this wait.
        waitFor(() -> !text(detail, R.id.title_toolbar).equals(detail.getString(R.string.app_name)));
        return detail;
    }

    /**
     * Uses a fresh API client on the test server rather than the screen, so assertions see what
     * the screen actually reported. The IOException is rethrown unchecked so this can run inside
     * waitFor lambdas.
     */
    private Wallpaper onServer(String id) {
        try {
            return ApiClient.createApi(server.baseUrl()).getOneWallpaper(id).execute().body().wallpaper;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static String text(android.app.Activity activity, int id) {
        // String.valueOf turns a null text into "null" instead of throwing, so a comparison fails
        // with a readable message.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static File saved(ActivityNotificationDetail detail, String name) {
        // The expected location is the public Pictures directory, then a folder named after the
        // app, then the file name. The save and share tests check this file's size and the shared
        // URI path against it.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                detail.getString(R.string.app_name) + "/" + name);
    }

    @Test
    public void eachLaunchExtraRoutesToItsScreen() {
        // A positive id routes to the notification detail and becomes a string: 7L is passed on as
        // "7".
        Intent detail = launch(new Intent().putExtra("post_id", 7L));
        assertEquals(ActivityNotificationDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("id"));

        // An id of 0 together with a non-empty link opens the web view, with the link passed on
        // under the key "url".
        Intent web = launch(new Intent().putExtra("post_id", 0L).putExtra("title", "News").putExtra("link", "https://example.org/news"));
        assertEquals(ActivityWebView.class.getName(), web.getComponent().getClassName());
        assertEquals("News", web.getStringExtra("title"));
        assertEquals("https://example.org/news", web.getStringExtra("url"));

        // A negative id starts MainActivity again rather than a detail screen.
        Intent again = launch(new Intent().putExtra("post_id", -1L));
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());

        // No extras at all, or an id of 0 with an empty link, start nothing, so launch returns
        // null.
        assertNull(launch(new Intent()));
        assertNull(launch(new Intent().putExtra("post_id", 0L).putExtra("link", "")));
    }

    @Test
    public void notificationDetailShowsServerWallpaperReportsViewTogglesFullScreenAndFavorite() {
        ActivityNotificationDetail detail = openDetail(2);

        // Title and subtitle come from the server's record for id 2, so this also proves the
        // detail request succeeded.
        assertEquals("Deep Ocean", text(detail, R.id.title_toolbar));
        assertEquals("Nature", text(detail, R.id.sub_title_toolbar));
        // The view report is sent in the background, so the test polls the server until its count
        // reaches the expected 341.
        waitFor(() -> onServer("2").views == 341);

        // The first tap on the image hides both the toolbar and the bottom bar; the second tap
        // shows the toolbar again.
        detail.findViewById(R.id.image_view).performClick();
        assertEquals(View.GONE, detail.toolbar.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.lyt_bottom).getVisibility());
        detail.findViewById(R.id.image_view).performClick();
        assertEquals(View.VISIBLE, detail.toolbar.getVisibility());

        // Each tap flips the favorite state stored in favoritesDb under the string id "2".
        detail.findViewById(R.id.btn_favorite).performClick();
        assertTrue(detail.favoritesDb.isFavorite("2"));
        detail.findViewById(R.id.btn_favorite).performClick();
        assertFalse(detail.favoritesDb.isFavorite("2"));
    }

    @Test
    public void saveButtonWritesFileRaisesDownloadCountAndShowsSuccess() {
        ActivityNotificationDetail detail = openDetail(2);
        File file = saved(detail, "ocean.png");

        // The progress dialog shows first. Idling 2500 ms runs the delayed save. Polling then
        // waits for the file to have bytes and for the server's download count to reach 42. A
        // second 2500 ms idle lets the success panel appear and the dialog close.
        detail.findViewById(R.id.btn_save).performClick();
        assertTrue(detail.progressDialog.isShowing());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        waitFor(() -> file.length() > 0 && onServer("2").downloads == 42);
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lyt_success).getVisibility());
        assertEquals(detail.getString(R.string.msg_success_saved), text(detail, R.id.msg_success));
        assertFalse(detail.progressDialog.isShowing());
    }

    @Test
    public void shareButtonSavesFileAndOpensShareChooser() {
        ActivityNotificationDetail detail = openDetail(10);
        File file = saved(detail, "sky.png");

        detail.findViewById(R.id.btn_share).performClick();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        // A one-element array lets the lambda hand back the intent it found.
        // getNextStartedActivity removes the intent it returns, so it must be kept on the first
        // non-null result.
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream URI points at the same Pictures file the save path writes, so sharing
        // reuses the saved copy.
        assertEquals(file.getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(file.length() > 0);
    }

    @Test
    public void setButtonDialogCropOpensCropScreenWithUploadUrl() {
        ActivityNotificationDetail detail = openDetail(2);
        detail.findViewById(R.id.btn_set_wallpaper).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects list position 3 of the set-wallpaper choices, the crop entry this test
        // exercises, before confirming with the positive button.
        dialog.getListView().performItemClick(null, 3, 3);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the positive click posted, so the progress dialog is showing before the
        // delayed step.
        ShadowLooper.idleMainLooper();
        assertTrue(detail.progressDialog.isShowing());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        Intent[] crop = new Intent[1];
        waitFor(() -> (crop[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(ActivityCropWallpaper.class.getName(), crop[0].getComponent().getClassName());
        // The crop screen receives the image's upload URL on the test server, not a local file
        // path.
        assertEquals(server.baseUrl() + "/upload/ocean.png", crop[0].getStringExtra("image_url"));
        assertFalse(detail.progressDialog.isShowing());
    }

    @Test
    public void infoSheetTagOpensSearchAndDismissesSheet() {
        ActivityNotificationDetail detail = openDetail(2);
        detail.findViewById(R.id.btn_info).performClick();
        BottomSheetDialog sheet = detail.bottomSheet;
        assertTrue(sheet.isShowing());
        RecyclerView tags = sheet.findViewById(R.id.recycler_view_tags);
        // Tag rows bind only after layout, so the test waits for the holder at position 1, whose
        // tag is "blue", before clicking it.
        waitFor(() -> tags.findViewHolderForAdapterPosition(1) != null);

        tags.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_tags).performClick();
        Intent search = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivitySearch.class.getName(), search.getComponent().getClassName());
        assertEquals("blue", search.getStringExtra("tags"));
        // The dismissal is posted, so only after idling is the sheet hidden and the bottomSheet
        // field reset to null.
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isShowing());
        assertNull(detail.bottomSheet);
    }

    @Test
    public void webViewShowsFailureViewAndRetryLoadsAgain() {
        String url = server.baseUrl() + "/privacy.php";
        Intent intent = new Intent(context(), ActivityWebView.class).putExtra("title", "Privacy").putExtra("url", url);
        ActivityWebView web = Robolectric.buildActivity(ActivityWebView.class, intent).setup().get();
        // ShadowWebView records the last loaded URL and the installed WebViewClient. This lets the
        // test call the client's callbacks by hand instead of loading a real page.
        ShadowWebView shadow = shadowOf(web.webView);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals("Privacy", String.valueOf(web.getSupportActionBar().getTitle()));

        WebViewClient client = shadow.getWebViewClient();
        client.onPageStarted(web.webView, url, null);
        assertEquals(View.VISIBLE, web.loadingView.getVisibility());
        // An error between page start and page finish leaves the error layout showing even after
        // onPageFinished, with both the loader and the page hidden.
        client.onReceivedError(web.webView, mainFrame(url), null);
        client.onPageFinished(web.webView, url);
        assertEquals(View.VISIBLE, web.errorLayout.getVisibility());
        assertEquals(View.GONE, web.loadingView.getVisibility());
        assertEquals(View.GONE, web.webView.getVisibility());

        // From here on, loads through the shadow call the client's start and finish callbacks
        // without an error, so the reload triggered by retry succeeds.
        shadow.performSuccessfulPageLoadClientCallbacks();
        web.findViewById(R.id.failed_retry).performClick();
        assertEquals(View.GONE, web.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, web.loadingView.getVisibility());
        // The page is checked only after idling 1000 ms, so any delayed visibility change in the
        // screen has run.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, web.webView.getVisibility());
        assertEquals(View.GONE, web.loadingView.getVisibility());
        assertEquals(View.GONE, web.errorLayout.getVisibility());
    }

    /**
     * A minimal request for the error callback. isForMainFrame returns true so the error counts
     * for the page itself and not for a sub-resource.
     */
    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void redirectButtonOpensRedirectUrlAndFinishesCloseFinishes() {
        // The redirect button opens the URL with ACTION_VIEW and finishes the screen in the same
        // click.
        Intent intent = new Intent(context(), ActivityRedirect.class).putExtra("redirect_url", "https://example.org/new-app");
        ActivityRedirect redirect = Robolectric.buildActivity(ActivityRedirect.class, intent).setup().get();
        redirect.redirectButton.performClick();
        Intent opened = shadowOf(redirect).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.org/new-app"), opened.getData());
        assertTrue(redirect.isFinishing());

        // A second instance built from the same intent tests the close button: it finishes without
        // starting anything.
        ActivityRedirect other = Robolectric.buildActivity(ActivityRedirect.class, intent).setup().get();
        other.closeButton.performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
