/*
 * Robolectric tests of launch-time behaviour: the splash launch counter, app-open ad attempts at
 * splash and on return to the foreground, and the interstitial gate in MainActivity's
 * AdController. Ad settings are written to the "ads_setting" preferences before a screen is built.
 * The splash run is expected to end in an ArrayIndexOutOfBoundsException raised in
 * ActivitySplash.fetchConfig, with the main screen never started. launchToAccessCheck asserts this
 * and also checks which ad handler's onShowAdComplete was on the stack. The process lifecycle is
 * shared by the whole JVM, so @After stops any MainActivity and checks the process is below
 * STARTED.
 */
package com.app.materialwallpaper;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivitySplash;
import com.app.materialwallpaper.activities.MainActivity;
import com.app.materialwallpaper.activities.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import app.ads.InterstitialAdManager;
import app.wallpaper.AdController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    private ActivityController<MainActivity> main;

    /** ProcessLifecycleOwner outlives the test: leave it stopped so no later MyApplication is handed ON_START. */
    @After
    public void stopProcessLifecycle() {
        // Skipped when the test already destroyed the activity, since the controller cannot move a
        // destroyed activity again.
        if (main != null && !main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
        // The process ON_STOP is delayed, so a full second of main-looper time is idled before the
        // state is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
    }

    private static void appOpenAds(String type, String unitIdKey) {
        // ad_status "1" plus an ad type and its unit id "unit-1". commit writes synchronously, so
        // the next screen built sees these values.
        context().getSharedPreferences("ads_setting", 0).edit().putString("ad_status", "1")
                .putString("ad_type", type).putString(unitIdKey, "unit-1").commit();
    }

    private static long logCount(String tag, String message) {
        // Counts only log lines with exactly this message under this tag. ShadowLog keeps lines
        // until it is cleared, so callers clear it first.
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(message)).count();
    }

    /** Launches the splash from the launcher intent; it must end at the access check, with the main screen never started. */
    private ActivitySplash launchToAccessCheck(String adHandler) {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class, launcher);
        // Setup and idling both run inside assertThrows because the exception can surface in
        // either step. It may arrive wrapped, so the loop below walks to the root cause.
        Throwable thrown = assertThrows(Throwable.class, () -> {
            splash.setup();
            ShadowLooper.idleMainLooper();
        });
        while (thrown.getCause() != null) {
            thrown = thrown.getCause();
        }
        assertTrue(thrown.toString(), thrown instanceof ArrayIndexOutOfBoundsException);
        StackTraceElement[] trace = thrown.getStackTrace();
        // The innermost frame must be fetchConfig itself, not code that it called.
        assertEquals(ActivitySplash.class.getName() + ".fetchConfig", trace[0].getClassName() + "." + trace[0].getMethodName());
        // A null handler gives the class name "app.ui.listeners.null", which matches no frame. The
        // assertion then requires that no ad-complete callback was on the stack.
        assertEquals(adHandler != null, Arrays.stream(trace).anyMatch(f ->
                f.getClassName().equals("app.ui.listeners." + adHandler) && f.getMethodName().equals("onShowAdComplete")));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // The splash stored the test server's URL as base_url before stopping.
        assertEquals(server.baseUrl(), settings().getString("base_url", null));
        return splash.get();
    }

    @Test
    public void launchCounterCountsLaunchesAndStopsAtThree() {
        // Four launches in a row. The stored counter reads 1, 2, 3 and then stays at 3 on the
        // fourth launch.
        for (int launch = 1; launch <= 4; launch++) {
            ActivitySplash splash = launchToAccessCheck(null);
            assertEquals(Math.min(launch, 3), settings().getInt("count_inapp", 0));
            // API 35: the Android 12+ splash image.
            assertEquals(View.VISIBLE, splash.findViewById(R.id.img_splash).getVisibility());
            assertEquals(View.GONE, splash.findViewById(R.id.img_splash_below_android_11).getVisibility());
        }
    }

    @Test
    public void splashAppOpenAttemptGetsNoAdThenStopsAtTheAccessCheck() {
        ShadowLog.clear();
        appOpenAds("admob", "admob_app_open_ad_unit_id");
        // The admob setting runs through CursorLoaderHandler and the ad manager setting through
        // SplashAdHandler. Each attempt logs "not ready" once, so two launches give a count of 2.
        launchToAccessCheck("CursorLoaderHandler");
        appOpenAds("google_ad_manager", "ad_manager_app_open_ad_unit_id");
        launchToAccessCheck("SplashAdHandler");
        assertEquals(2, logCount("AppOpenAd", "The app open ad is not ready yet."));
    }

    @Test
    public void returnToForegroundAsksForTheAppOpenAdAndGetsNone() {
        MyApplication app = (MyApplication) context();
        ShadowLog.clear();
        // Registers the lifecycle-process provider so ProcessLifecycleOwner is initialized for
        // this application and begins dispatching foreground events.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        appOpenAds("google_ad_manager", "ad_manager_app_open_ad_unit_id");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The application tracks the resumed MainActivity as its current activity.
        assertSame(main.get(), app.currentActivity);
        // ProcessLifecycleOwner is one per JVM: earlier tests' application objects observe it too.
        long asked = logCount("MyApplication", "onMoveToForeground");
        long noAd = logCount("AppOpenAd", "The app open ad is not ready yet.");
        // Only "at least one" is checked here, because earlier application objects may also
        // respond; their number is unknown but fixed.
        assertTrue(asked >= 1 && noAd >= 1);

        // To the background: ON_STOP comes 700 ms after the last activity stops.
        main.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // CREATED is the process state after ON_STOP, meaning the app is in the background.
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());

        main.restart().resume();
        ShadowLooper.idleMainLooper();
        // Every observer responds again, so both counts exactly double: for example, 2 becomes 4.
        assertEquals(2 * asked, logCount("MyApplication", "onMoveToForeground"));
        assertEquals(2 * noAd, logCount("AppOpenAd", "The app open ad is not ready yet."));
        // Because no ad loaded, the app-open ad stays null and neither the loading nor the showing
        // flag is left set.
        assertNull(app.adManagerAd.appOpenAd);
        assertFalse(app.adManagerAd.loading || app.adManagerAd.showing);
    }

    @Test
    public void interstitialGateCountsToTheLimitThenShowsAndStartsAgain() {
        // The interstitial settings are stored with commit before MainActivity is built, so its
        // AdController starts from these values.
        context().getSharedPreferences("ads_setting", 0).edit().putString("ad_status", "1")
                .putString("ad_type", "admob").putInt("interstitial_ad_on_click_wallpaper", 1).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AdController ads = main.get().adController;
        InterstitialAdManager gate = ads.interstitialAds;
        Dialog before = ShadowDialog.getLatestDialog();

        ads.showInterstitial();
        ads.showInterstitial();
        // After two calls the counter reads 3 and no new dialog appears, because the limit has not
        // been reached yet.
        assertEquals(3, gate.counter);
        assertSame(before, ShadowDialog.getLatestDialog());
        // The time taken before the third call gives the lower bound for nextShowTime; the clock
        // read after the call gives the upper bound.
        long now = System.currentTimeMillis();
        ads.showInterstitial();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The third call opens a new loading dialog, resets the counter to 1 and sets nextShowTime
        // about 60000 ms ahead.
        assertTrue(loading != before && loading.isShowing());
        assertEquals(1, gate.counter);
        assertTrue(gate.nextShowTime >= now + 60000 && gate.nextShowTime <= System.currentTimeMillis() + 60000);
        // The loading dialog closes within one second of main-looper time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(loading.isShowing());

        // A minute on (nextShowTime passed), the next call shows even below the limit.
        gate.nextShowTime = System.currentTimeMillis() - 1;
        // Because nextShowTime is already past, this call shows straight away while the counter is
        // only at 1, and the show leaves the counter at 1.
        ads.showInterstitial();
        assertTrue(ShadowDialog.getLatestDialog() != loading && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, gate.counter);
    }
}
