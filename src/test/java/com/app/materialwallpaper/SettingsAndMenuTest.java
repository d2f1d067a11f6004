/*
 * Robolectric tests for the settings screen and for the main screen's toolbar menu and back
 * handling. The helpers build each activity through its full lifecycle. The tests then click views
 * or call onOptionsItemSelected directly and check three things: stored preferences via the
 * inherited settings(), intents recorded by the activity shadow, and dialogs tracked by
 * ShadowDialog. Delayed app work only runs when ShadowLooper.idleMainLooper advances the paused
 * main looper, so each check follows the matching idle. getNextStartedActivity removes the intent
 * it returns, so every expected start is read exactly once and in order.
 */
package com.app.materialwallpaper;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivitySearch;
import com.app.materialwallpaper.activities.ActivitySettings;
import com.app.materialwallpaper.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsAndMenuTest extends AppTest {

    /**
     * Each call builds a new ActivitySettings run through setup(), so anything it shows on open
     * comes from stored preferences, not from an earlier instance.
     */
    private static ActivitySettings settingsScreen() {
        return Robolectric.buildActivity(ActivitySettings.class).setup().get();
    }

    private static MainActivity mainScreen() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The started MainActivity restart, built as the system would build it. */
    private static MainActivity restartedMain(ActivitySettings settings) {
        // Consumes the intent the settings screen started. It checks that the intent targets
        // MainActivity with CLEAR_TOP, then builds MainActivity from that same intent so the theme
        // it applies is the one read at restart.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TOP is one bit in the flag mask, so a non-zero AND means it is set whatever other
        // flags accompany it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search over the view tree. isShown is false if the view or any ancestor is not
     * visible, so a hidden or gone label with matching text does not count. String.valueOf turns a
     * null text into "null" rather than throwing.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(String.valueOf(((TextView) view).getText()))) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the
     * activity has no such view.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only valid while the most recent dialog is an AlertDialog. After the cache-clearing progress
     * dialog appears, the latest dialog is read as a plain Dialog instead.
     */
    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * mkdirs creates nested folders such as "glide", so the size check also has to count files
     * below the cache root. The written content is all zero bytes; only its length matters.
     */
    private static void write(File dir, String name, int bytes) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void themeSwitchAndRowStoreThemeAndRestartMainInIt() {
        ActivitySettings settings = settingsScreen();
        // The test starts with the light theme stored, so the switch is unchecked.
        assertFalse(settings.themeSwitch.isChecked());

        // A switch click stores "theme" true and restarts MainActivity, which then uses
        // AppDarkTheme.
        settings.themeSwitch.performClick();
        assertTrue(settings().getBoolean("theme", false));
        assertEquals(R.style.AppDarkTheme, restartedMain(settings).getThemeResId());

        // A new settings screen shows the stored dark theme as checked.
        settings = settingsScreen();
        assertTrue(settings.themeSwitch.isChecked());
        // The row toggles the same setting as the switch. The 200 ms idle lets delayed work posted
        // by the click run before the preference and switch are checked.
        settings.findViewById(R.id.btn_switch_theme).performClick();
        ShadowLooper.idleMainLooper(200);
        assertFalse(settings().getBoolean("theme", true));
        assertFalse(settings.themeSwitch.isChecked());
        assertEquals(R.style.AppTheme, restartedMain(settings).getThemeResId());
    }

    @Test
    public void columnsDialogStoresChoiceAndLabelFollows() {
        ActivitySettings settings = settingsScreen();
        // With no stored choice the label reads two columns, and the dialog below starts with item
        // 0 checked.
        assertEquals("2 Columns", text(settings, R.id.txt_wallpaper_columns));

        settings.findViewById(R.id.btn_wallpaper_columns).performClick();
        AlertDialog dialog = latestAlert();
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        // Item 1 stores 3 in wallpaper_columns and 1 in display_position, and the label follows
        // once the OK click's work has run.
        shadowOf(dialog.getListView()).performItemClick(1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, settings().getInt("wallpaper_columns", 0));
        assertEquals(1, settings().getInt("display_position", 0));
        assertEquals("3 Columns", text(settings, R.id.txt_wallpaper_columns));
        assertFalse(dialog.isShowing());
        // The column change also requests a CLEAR_TOP restart of MainActivity, which restartedMain
        // asserts.
        restartedMain(settings);
    }

    @Test
    public void clearCacheShowsRealSizeEmptiesFoldersAndShowsZero() throws IOException {
        // Internal and external cache together hold 1500 + 548 = 2048 bytes, which the label shows
        // as "2 KB".
        write(context().getCacheDir(), "glide/a.bin", 1500);
        write(context().getExternalCacheDir(), "b.bin", 548);
        ActivitySettings settings = settingsScreen();
        assertEquals("Cache size: 2 KB in use", text(settings, R.id.txt_cache_size));

        // The row and btn_clear_cache open the same confirmation. The first is only checked for
        // its message and dismissed, so the second can confirm it.
        settings.findViewById(R.id.lyt_clear_cache).performClick();
        assertTrue(shows(latestAlert().getWindow().getDecorView(), "Delete all cached images?"));
        latestAlert().dismiss();
        settings.findViewById(R.id.btn_clear_cache).performClick();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The latest dialog is now the progress dialog, a plain Dialog, so it is not cast to
        // AlertDialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Both cache folders are already empty while the progress dialog still shows, so only the
        // UI refresh waits for the delay.
        assertEquals(0, ActivitySettings.calculateSize(context().getCacheDir())
                + ActivitySettings.calculateSize(context().getExternalCacheDir()));

        // Idling 3000 ms runs the delayed dismissal and label refresh, which report "0 Bytes".
        ShadowLooper.idleMainLooper(3000);
        assertFalse(progress.isShowing());
        assertEquals("Cache size: 0 Bytes in use", text(settings, R.id.txt_cache_size));
        // The confirmation text is searched in the whole activity window because it is not in the
        // settings layout itself.
        assertTrue(shows(settings.getWindow().getDecorView(), "Cache cleared"));
    }

    @Test
    public void notificationRowPathAboutAndPrivacyPolicy() throws Exception {
        ActivitySettings settings = settingsScreen();
        settings.findViewById(R.id.btn_notification).performClick();
        // The notification row opens the system per-app notification settings with the package
        // name as the app extra.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.getAction());
        assertEquals(context().getPackageName(), intent.getStringExtra("android.provider.extra.APP_PACKAGE"));

        // The shown save path ends in the app's folder under Pictures.
        assertTrue(text(settings, R.id.txt_path).endsWith("/Pictures/Walls and Papers"));

        // The expected version comes from the package manager, the same source the About dialog
        // text must match.
        String version = context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionName;
        settings.findViewById(R.id.btn_about).performClick();
        assertEquals("Version " + version, ((TextView) latestAlert().findViewById(R.id.txt_app_version)).getText().toString());
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(latestAlert().isShowing());

        settings.findViewById(R.id.btn_privacy_policy).performClick();
        // privacyDialog is a field of the activity, so its state is read directly rather than
        // through ShadowDialog.
        assertTrue(settings.privacyDialog.isShowing());
        settings.privacyDialog.findViewById(R.id.ok).performClick();
        assertFalse(settings.privacyDialog.isShowing());
    }

    @Test
    public void menuItemsStartTheirScreensAndIntents() throws Exception {
        // The More item opens whatever is stored under more_apps_url, so the value is committed
        // synchronously before the main screen is built.
        settings().edit().putString("more_apps_url", "https://apps.example/dev").commit();
        MainActivity main = mainScreen();
        // Lets work posted during setup run before the toolbar menu is read.
        ShadowLooper.idleMainLooper();
        android.view.Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        String pkg = context().getPackageName();

        // Search passes "category" from page 1 and "wallpaper" from pages 0 and 2.
        for (int page = 0; page < 3; page++) {
            main.viewPager.setCurrentItem(page);
            main.onOptionsItemSelected(menu.findItem(R.id.menu_search));
            Intent search = shadowOf(main).getNextStartedActivity();
            assertEquals(ActivitySearch.class.getName(), search.getComponent().getClassName());
            assertEquals(page == 1 ? "category" : "wallpaper", search.getStringExtra("key.EXTRA_OBJC"));
        }

        main.onOptionsItemSelected(menu.findItem(R.id.menu_settings));
        assertEquals(ActivitySettings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With activity checking off, any start is recorded, so the first rate tap yields the
        // market URI for this package.
        main.onOptionsItemSelected(menu.findItem(R.id.menu_rate));
        assertEquals(Uri.parse("market://details?id=" + pkg), shadowOf(main).getNextStartedActivity().getData());
        // With no store app, the web store page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + pkg);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        // The chained assignment gives the fake activity the same package and class name.
        browser.activityInfo.packageName = browser.activityInfo.name = "browser.example";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        main.onOptionsItemSelected(menu.findItem(R.id.menu_rate));
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());
        // Checking is switched off again so the later menu items need no registered resolver.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        main.onOptionsItemSelected(menu.findItem(R.id.menu_more));
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse("https://apps.example/dev"), more.getData());

        main.onOptionsItemSelected(menu.findItem(R.id.menu_share));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Walls and Papers", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text is the share_text string, a newline, then the store web link with this
        // package id.
        assertEquals(main.getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + pkg,
                share.getStringExtra(Intent.EXTRA_TEXT));

        main.onOptionsItemSelected(menu.findItem(R.id.menu_about));
        String version = context().getPackageManager().getPackageInfo(pkg, 0).versionName;
        assertEquals("Version " + version, ((TextView) latestAlert().findViewById(R.id.txt_app_version)).getText().toString());
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(latestAlert().isShowing());
        // The About dialog starts no activity, so the recorded queue is empty.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backGoesToFirstPageThenSnackbarThenExitSheet() {
        MainActivity main = mainScreen();
        View decor = main.getWindow().getDecorView();
        // From pages 1 and 2, back returns to page 0 instead of leaving.
        for (int page : new int[]{1, 2}) {
            main.viewPager.setCurrentItem(page);
            main.onBackPressed();
            assertEquals(0, main.viewPager.getCurrentItem());
        }
        // On page 0 the first back press shows the snackbar, which the idle lets appear, and does
        // not yet open the exit sheet.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(decor, "Press back again to exit"));
        assertFalse(main.dialogExit.isShowing());

        // A second press after more than 2 s only shows the snackbar again. The app reads the wall
        // clock (System.currentTimeMillis is not shadowed in app classes): the first press is moved back.
        main.lastBackPressTime -= 2500;
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(main.dialogExit.isShowing());

        // This press comes within 2 s of the previous one, so it opens the exit sheet.
        main.onBackPressed();
        assertTrue(main.dialogExit.isShowing());
        // The ad container in the exit sheet is gone in this setup.
        assertEquals(View.GONE, main.dialogExit.findViewById(R.id.native_ad_view_container).getVisibility());
        main.dialogExit.findViewById(R.id.no).performClick();
        assertFalse(main.dialogExit.isShowing());
        // "No" only closes the sheet, and the activity stays alive.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.dialogExit.isShowing());
        // "Exit" closes the sheet and finishes the activity.
        main.dialogExit.findViewById(R.id.exit).performClick();
        assertFalse(main.dialogExit.isShowing());
        assertTrue(main.isFinishing());
    }
}
