/*
 * Runs the app's home screen: a three-page ViewPager tied to a bottom navigation bar, a toolbar
 * menu, banner and interstitial ads, and an exit bottom sheet carrying a native ad. onCreate does
 * the work in order: it applies the theme, may start an in-app review flow once the stored
 * count_inapp reaches 3, checks for app updates, requests consent info, then inflates the layout
 * and sets up ads, views and notification-intent routing. requestConsentInfo stores the consent
 * object in consentInformation, which loadConsentForm reads before showing a form. Back presses
 * return to the first page, then need a second press within two seconds to open the exit dialog.
 */
package com.app.materialwallpaper.activities;

import listeners.AdMobNativeAdLoadedListener;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.MainDialogDismissListener;
import app.ui.listeners.MainPageChangeListener;
import app.ui.listeners.NavigationItemListener;
import app.ui.fragments.CategoryFragment;
import app.ui.fragments.FavoriteFragment;
import app.ui.fragments.TabLayoutFragment;
import callbacks.TaskFailureListener;
import app.wallpaper.AdController;
import app.wallpaper.AppUtils;
import inapp.InAppReviewManager;
import inapp.UpdateAvailableListener;
import inapp.UpdateFailureListener;
import inapp.UpdateResumeListener;
import config.AdConfig;
import config.AppPrefs;
import review.ReviewFlowListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.utils.AppBarLayoutBehavior;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.ads.AdLoader;

import n4.e0_2;
import n4.n_2;
import n4.o3_2;
import n4.y2_2;
import n4.z2_2;

import n7.f_2;
import n7.i;

import app.ads.AdManagerNativeAdLoadedListener;
import app.ads.NativeAdController;
import app.ads.NativeAdErrorListener;
import app.ads.NativeAdFailListener;

import o7.g_2;
import o7.p_2;

import p5.c80;
import p5.g20;
import p5.m90;
import p5.n9_2;
import p5.na0;
import p5.qz;

import v5.b1_2;
import v5.h_2;
import v5.i0_2;
import v5.k0_2;
import v5.l0_2;
import v5.m_2;
import v5.n0_2;
import v5.o;
import v5.o0_2;
import v5.p0_2;
import v5.t0;
import v5.u0_2;
import v5.u_2;
import v5.v0_2;
import v5.z0_2;

public class MainActivity extends AppCompatActivity {

    /**
     * Time in milliseconds of the last back press that showed the exit snackbar. It starts at 0,
     * so the first press on page 0 always shows the snackbar.
     */
    public long lastBackPressTime = 0;
    public Toolbar toolbar;
    public MenuItem navigationItem;
    public BottomNavigationView bottomNavigation;
    public RelativeLayout bgLineLayout;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Default for the long intent extras read in onCreate, so a missing post_id or unique_id reads
     * as 0.
     */
    public static final int ZERO_VALUE = 0;
    public ViewPager viewPager;
    /**
     * Ad settings read from its preferences, such as banner_ad_on_home_page. It is created in
     * onCreate before any ad call that reads it.
     */
    public AdConfig adconfig;
    public AppPrefs userPrefs;
    /**
     * Owns the banner, interstitial and native ads. releaseAds and onResume call it, so it must
     * already be set when they run.
     */
    public AdController adController;
    /**
     * Exit confirmation sheet, built once in onCreate and shown from onBackPressed.
     */
    public BottomSheetDialog dialogExit;
    public LinearLayout viewBannerAd;
    /**
     * Holds the app update manager. It stays null only if the InAppReviewManager constructor threw
     * in onCreate, and then onResume and onActivityResult skip the update check.
     */
    public InAppReviewManager reviewManager;

    /**
     * Builds a consent form inside a WebView and loads its HTML. When the page loads, the success
     * listener shows it in a full-screen dialog, but only if the stored consent_status is 2. Must
     * run on the main thread and after requestConsentInfo, because the listener reads
     * consentInformation. If no form resources are available, it reports an error and stops.
     */
    public final void loadConsentForm() {
        q7.g_2 onConsentFormLoadSuccessListener = new q7.g_2() {
            @Override
            public final void a(v5.j_2 consentForm) {
                // Reads consent_status from the preferences behind consentInformation, defaulting
                // to 0, so nothing is shown unless the stored value is 2.
                if (MainActivity.this.consentInformation.a.b.getInt("consent_status", 0) == 2) {
                    MainActivity activity = MainActivity.this;
                    ConsentDismissListener dismissListener = new ConsentDismissListener(this);
                    // Showing a dialog needs the main thread, so a call from any other thread gets
                    // an IllegalStateException.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException("Method must be call on main thread.");
                    }
                    u0_2 formError;
                    // compareAndSet flips h to true only on the first show. A second show on the
                    // same form ends in the error branch with code 3.
                    if (!consentForm.h.compareAndSet(false, true)) {
                        formError = new u0_2(3, "ConsentForm#show can only be invoked once.");
                    } else {
                        // Lifecycle callbacks are registered with consentForm.a and kept in k, and
                        // b.a is pointed at this activity, tying the form to it.
                        h_2 lifecycleCallbacks = new h_2(consentForm, activity);
                        consentForm.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        consentForm.k.set(lifecycleCallbacks);
                        consentForm.b.a = activity;
                        // Translucent, non-cancelable dialog holding the form WebView g. It is
                        // sized to fill the window with a transparent background, so only the web
                        // content is visible.
                        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                        dialog.setContentView(consentForm.g);
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        // Without a window the dialog cannot be sized, so that case falls through
                        // to the "null windows" error below.
                        if (window != null) {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // The dismiss listener is stored before show(), f keeps the dialog,
                            // and UMP_messagePresented is then sent through g.
                            consentForm.j.set(dismissListener);
                            dialog.show();
                            consentForm.f = dialog;
                            consentForm.g.a("UMP_messagePresented", "");
                            return;
                        }
                        formError = new u0_2(3, "Activity with null windows is passed in.");
                    }
                    // Both error paths report the error and then call the dismiss listener
                    // directly, so it runs even though no dialog was shown.
                    formError.a();
                    dismissListener.a();
                }
            }
        };

        // Load failures go to a listener that ignores the error.
        EmptyDismissListener onConsentFormLoadFailureListener = new EmptyDismissListener();
        // p0_2.a(this) supplies both this form loader and the consent information used in
        // requestConsentInfo.
        m_2 consentFormLoader = p0_2.a(this).c();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // b holds the fetched form resources. When it is null there is nothing to build, so only
        // an error with code 3 is reported.
        v5.n_2 formResources = consentFormLoader.b.get();
        if (formResources == null) {
            new u0_2(3, "No available form can be built.").a();
        } else {
            // Wires a chain of providers. The engine supplies the application, JS bridge,
            // permission and consent utilities, and each provider wraps the ones it needs to build
            // the WebView, its client and the form.
            na0 formBuilder = consentFormLoader.a.a_6();
            formBuilder.s = formResources;
            v5.e engine = (v5.e) formBuilder.r;
            n0_2 applicationProvider = engine.c;
            o0_2 webViewProvider = l0_2.b(new n9_2(9, applicationProvider));
            n0_2 formResourcesProvider = new n0_2<>(formResources);
            k0_2 consentFormProvider = new k0_2<>();
            n0_2 clientApplicationProvider = engine.c;
            o0_2<t0> jsBridgeProvider = engine.g;
            v5.f_2 permissionManager = engine.h;
            o0_2<v5.g_2> consentUtil = engine.d;
            u_2 webViewClientProvider = new u_2(clientApplicationProvider, webViewProvider, jsBridgeProvider,
                    permissionManager, consentFormProvider, consentUtil);
            v5.q webViewFactory = new v5.q(webViewProvider, webViewClientProvider);
            o0_2<v5.d_2> consentStore = engine.e;
            o0_2 formFactory = l0_2.b(new v5.k_2(clientApplicationProvider, consentStore, webViewProvider,
                    consentUtil, formResourcesProvider, webViewFactory));
            // consentFormProvider is passed to webViewClientProvider before its target r is set
            // here. Setting r a second time would throw.
            if (consentFormProvider.r != null) {
                throw new IllegalStateException();
            }
            consentFormProvider.r = formFactory;
            // a_6 on the provider builds the form through formFactory, whose e field is the
            // WebView factory used next.
            v5.j_2 adConsentDialog = (v5.j_2) consentFormProvider.a_6();
            v5.q dialogWebViewFactory = (v5.q) adConsentDialog.e;
            v5.r_2 webViewBridge = dialogWebViewFactory.r.a_6();
            Handler consentRequestHandler = i0_2.a;
            Preconditions.checkNotNull(consentRequestHandler);
            // The form's WebView is built from the bridge, the shared handler i0_2.a and the
            // client. It is then stored in g, with a transparent background, JavaScript enabled
            // and its own client o.
            v5.t webViewConsentClient = ((u_2) dialogWebViewFactory.s).a_6();
            v5.p_2 webViewConsentHandler = new v5.p_2(webViewBridge, consentRequestHandler, webViewConsentClient);
            adConsentDialog.g = webViewConsentHandler;
            webViewConsentHandler.setBackgroundColor(Color.TRANSPARENT);
            webViewConsentHandler.getSettings().setJavaScriptEnabled(true);
            webViewConsentHandler.setWebViewClient(new o(webViewConsentHandler));
            // Success and failure listeners are stored before the HTML loads, so they are in place
            // when the page reports back.
            adConsentDialog.i.set(new v5.i(onConsentFormLoadSuccessListener, onConsentFormLoadFailureListener));
            WebView formWebView = adConsentDialog.g;
            v5.n_2 dialogResources = adConsentDialog.d;
            // Loads the form HTML b with a as the base URL, as UTF-8 text/html and with no history
            // URL.
            formWebView.loadDataWithBaseURL(
                    dialogResources.a, dialogResources.b, "text/html", "UTF-8", null
            );
            // Give up on the form if it has not loaded after ten seconds
            consentRequestHandler.postDelayed(
                    new m90(4, adConsentDialog),
                    10000L
            );
        }
    }

    /**
     * Builds request parameters with a set to false and runs the consent info update on b's
     * executor c. The update gets this activity, an empty success callback and a failure callback
     * that does nothing. consentInformation is assigned before the update is queued, so later
     * reads find the object even before the update finishes.
     */
    public final void requestConsentInfo() {
        q7.e.a_2 consentRequestParametersBuilder = new q7.e.a_2();
        consentRequestParametersBuilder.a = false;
        q7.e consentRequestParameters = new q7.e(consentRequestParametersBuilder);
        v0_2 consentManager = consentInformation = p0_2.a(this).b();
        q7.d_2 onConsentInfoUpdateSuccess = new q7.d_2() {};
        EmptyConsentCallback onConsentInfoUpdateFailure = new EmptyConsentCallback();
        b1_2 consentDebugSettingsBuilder = consentManager.b;

        consentDebugSettingsBuilder.c.execute(
                new z0_2(consentDebugSettingsBuilder, this, consentRequestParameters, onConsentInfoUpdateSuccess, onConsentInfoUpdateFailure)
        );
    }

    /**
     * Clears banner ads. Called from onDestroy and after the search screen is opened.
     */
    public final void releaseAds() {
        adController.clearBannerAds();
    }

    /**
     * Set in onCreateOptionsMenu and null until the menu has been created.
     */
    public Menu optionsMenu;
    /**
     * This one value is both the adapter's getCount() and the pager's offscreen limit, so changing
     * it changes both.
     */
    public int offscreenPageLimit = 3;

    /**
     * Supplies the home pages: position 1 gets CategoryFragment, 2 gets FavoriteFragment, and any
     * other position, 0 included, gets TabLayoutFragment.
     */
    public final class HomePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * With the default of 3 this yields pages 0, 1 and 2, matching the cases in getItem.
         */
        @Override
        public final int getCount() {
            return MainActivity.this.offscreenPageLimit;
        }

        @Override
        public final Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return new CategoryFragment();
                case 2:
                    return new FavoriteFragment();
                default:
                    return new TabLayoutFragment();
            }
        }
    }

    /**
     * Set by requestConsentInfo. loadConsentForm reads the stored consent_status through it.
     */
    public v0_2 consentInformation;

    /**
     * Startup in one pass. The theme is applied before setContentView, and setContentView runs
     * before any findViewById or ad setup that needs views.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);

        // userPrefs is created here and reused for the rest of onCreate. The dark-theme flag picks
        // both the navigation bar styling and the window background.
        if ((userPrefs = new AppPrefs(this)).isDarkTheme()) {
            AppUtils.applyNavigationBarTheme(this);
            getWindow().setBackgroundDrawableResource(R.drawable.bg_primary_dark);
        } else {
            AppUtils.setLightNavigationBar(this);
            getWindow().setBackgroundDrawableResource(R.drawable.bg_primary_light);
        }
        // When count_inapp is 3 or more, e.g. 5, it is reset to 0 and the review flow is allowed.
        // Below 3 nothing changes here.
        AppPrefs ratingPrefs = userPrefs;
        int inAppCount = ratingPrefs.preferences.getInt("count_inapp", 0);
        Log.e("TAG", "canIShowTheInAppRating: " + inAppCount);
        boolean canShowInAppRating;
        if (inAppCount < 3) {
            canShowInAppRating = false;
        } else {
            ratingPrefs.editor.putInt("count_inapp", 0);
            ratingPrefs.editor.apply();
            canShowInAppRating = true;
        }
        if (canShowInAppRating) {
            Context applicationContext = getApplicationContext();
            // Falls back to this activity when there is no application context.
            Context context = applicationContext == null ? this : applicationContext;
            // Builds a review manager and asks its service for review info. The resulting task is
            // handed to ReviewFlowListener.
            f_2 manager = new f_2(new i(context));
            i reviewService = manager.a;
            g_2 reviewLogger = i.c;
            reviewLogger.a("requestInAppReview (%s)", reviewService.b);
            Task request;
            // With no service connection, an error is logged and the task comes from
            // Tasks.forException without binding to anything.
            if (reviewService.a == null) {
                Object[] logArgs = new Object[0];
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore",
                            g_2.b(reviewLogger.a, "Play Store app is either not installed or not the official version", logArgs));
                }
                request = Tasks.forException(new n7.a_2());
            } else {
                // The task source is added to e under lock f, together with a completion listener
                // built from the connection and the source.
                TaskCompletionSource taskSource = new TaskCompletionSource<>();
                p_2 serviceConnection = reviewService.a;
                n7.g_2 requestRunnable = new n7.g_2(reviewService, taskSource, taskSource);
                synchronized (serviceConnection.f) {
                    serviceConnection.e.add(taskSource);
                    taskSource.getTask().addOnCompleteListener(new z0.f_2(serviceConnection, taskSource));
                }
                synchronized (serviceConnection.f) {
                    // k counts requesters. A value above 0 before this increment only logs at
                    // debug level.
                    if (serviceConnection.k.getAndIncrement() > 0) {
                        g_2 connectionLogger = serviceConnection.b;
                        Object[] logArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                            Log.d("PlayCore", g_2.b(connectionLogger.a, "Already connected to the service.", logArgs));
                        }
                    }
                }
                // Binding and the request itself run on the connection's handler from a(). This
                // method only keeps the pending task.
                o7.j_2 bindRunnable = new o7.j_2(serviceConnection, taskSource, requestRunnable);
                serviceConnection.a().post(bindRunnable);
                request = taskSource.getTask();
            }
            // ReviewFlowListener gets the manager and this activity, and is called whether the
            // task fails or succeeds.
            request.addOnCompleteListener(new ReviewFlowListener(manager, this));
        }
        // Update check. Any exception is only logged and startup continues. On success,
        // UpdateAvailableListener runs on the main thread.
        try {
            InAppReviewManager updateManager = new InAppReviewManager(this);
            reviewManager = updateManager;
            Task updateInfoTask = updateManager.appUpdateManager.b();
            UpdateAvailableListener updateListener = new UpdateAvailableListener(updateManager);
            updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateListener);
            updateInfoTask.addOnFailureListener(new TaskFailureListener());
        } catch (Exception e) {
            Log.d("TAG", "onCreate: " + e.getMessage());
        }
        // Consent failures are only printed, so the rest of onCreate still runs.
        try {
            requestConsentInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        adconfig = new AdConfig(this);
        setContentView(R.layout.activity_main);
        adController = new AdController(this);
        // Ad networks are set up before the legacy consent request and before the home banner
        // loads. The banner setting defaults to 0.
        adController.setupAdNetworks();
        adController.requestLegacyConsent();
        adController.loadBanner(adconfig.preferences.getInt("banner_ad_on_home_page", 0));
        AdController interstitialController = adController;
        int interstitialOnClickWallpaper = adconfig.preferences.getInt("interstitial_ad_on_click_wallpaper", 0);
        adconfig.getInterstitialAdInterval();
        interstitialController.loadInterstitial(interstitialOnClickWallpaper);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        AppBarLayout appBarLayout = findViewById(R.id.appbarLayout);
        // The cast assumes the app bar sits directly in a CoordinatorLayout, and it gets
        // AppBarLayoutBehavior through those params.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayoutBehavior behavior = new AppBarLayoutBehavior();
        params.setBehavior(behavior);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() can return null, and then the title is not set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.app_name));
        }
        // The light theme only changes the popup theme. The dark theme also recolors the toolbar
        // and applies the dark overlay to its context.
        if (!userPrefs.isDarkTheme()) {
            toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Light);
        } else {
            AppUtils.applyToolbarColor(this, toolbar);
            toolbar.getContext().setTheme(R.style.ThemeOverlay_AppCompat_Dark);
        }
        // The sheet uses theme 0 and is not cancelable, so neither the back key nor an outside tap
        // closes it, only its buttons.
        dialogExit = new BottomSheetDialog(this, 0);
        dialogExit.setContentView(R.layout.dialogue_exit);
        dialogExit.setCancelable(false);
        View view = dialogExit.findViewById(R.id.layout);

        // Configure and load the native ad shown inside the exit dialog
        // The native ad for the exit dialog is configured from AdConfig. Unit ids default to "0"
        // when absent.
        NativeAdController nativeAd = adController.nativeAd;
        nativeAd.adStatus = adController.adConfig.getAdStatus();
        nativeAd.adType = adController.adConfig.getAdType();
        nativeAd.backupAds = adController.adConfig.getBackupAds();
        nativeAd.adMobNativeId = adController.adConfig.preferences.getString("admob_native_unit_id", "0");
        nativeAd.adManagerNativeId = adController.adConfig.preferences.getString("ad_manager_native_unit_id", "0");
        adController.adConfig.preferences.getString("fan_native_unit_id", "0");
        adController.adConfig.preferences.getString("applovin_native_ad_manual_unit_id", "0");
        // Setting placementStatus to 1 makes the placementStatus != 0 check below pass.
        nativeAd.placementStatus = 1;
        // The dark flag and the sheet's layout view go to the controller. That view must contain
        // every container id looked up below.
        nativeAd.darkTheme = adController.appPrefs.isDarkTheme();
        nativeAd.legacyGdpr = true;
        nativeAd.view = view;
        // An adType outside the four known strings leaves -1, and the dispatch below then loads
        // nothing.
        int adTypeIndex = -1;
        // The labeled block lets each branch leave with break once a loader has been started or
        // skipped.
        nativeAdLoad: {
            // Loads only if adStatus is "1". placementStatus was set to 1 just above.
            if (nativeAd.adStatus.equals("1") && nativeAd.placementStatus != 0) {
                nativeAd.adContainer = nativeAd.view.findViewById(R.id.native_ad_view_container);
                nativeAd.templateView = nativeAd.view.findViewById(R.id.admob_native_ad_container);
                nativeAd.mediaView = nativeAd.view.findViewById(R.id.media_view);
                nativeAd.backgroundView = nativeAd.view.findViewById(R.id.background);
                nativeAd.adManagerTemplateView = nativeAd.view.findViewById(R.id.google_ad_manager_native_ad_container);
                nativeAd.adManagerMediaView = nativeAd.view.findViewById(R.id.ad_manager_media_view);
                nativeAd.adManagerBackgroundView = nativeAd.view.findViewById(R.id.ad_manager_background);
                switch (nativeAd.adType) {
                    case "admob":
                        adTypeIndex = 0;
                        break;
                    case "google_ad_manager":
                        adTypeIndex = 1;
                        break;
                    case "fan_bidding_ad_manager":
                        adTypeIndex = 2;
                        break;
                    case "fan_bidding_admob":
                        adTypeIndex = 3;
                        break;
                    default:
                        break;
                }
                // Dispatch: 0 (admob) and 3 (fan_bidding_admob) reach the AdMob loader below, 1
                // and 2 use the Ad Manager loader, and -1 breaks out.
                if (adTypeIndex != 0) {
                    if (adTypeIndex == 1 || adTypeIndex == 2) {
                        // A visible Ad Manager container is treated as an ad already shown, so
                        // only a log line is written.
                        if (nativeAd.adManagerTemplateView.getVisibility() != View.VISIBLE) {
                            Activity activity = nativeAd.activity;
                            String adManagerUnitId = nativeAd.adManagerNativeId;
                            Preconditions.checkNotNull(activity, "context cannot be null");
                            n4.l_2 clientBuilder = n_2.f.b;
                            qz adapterCreator = new qz();
                            // Builds a loader for the Ad Manager unit. Failures to register the ad
                            // listener or the failure listener are logged, and loading continues.
                            e0_2 adLoaderBuilder = (e0_2) new n4.i(clientBuilder, activity, adManagerUnitId, adapterCreator).d(activity, false);
                            AdManagerNativeAdLoadedListener adManagerLoadedListener = new AdManagerNativeAdLoadedListener(nativeAd);
                            try {
                                adLoaderBuilder.U1(new g20(adManagerLoadedListener));
                            } catch (RemoteException e) {
                                c80.h("Failed to add google native ad listener", e);
                            }
                            NativeAdFailListener adManagerAdListener = new NativeAdFailListener(nativeAd);
                            try {
                                adLoaderBuilder.S2(new o3_2(adManagerAdListener));
                            } catch (RemoteException e) {
                                c80.h("Failed to set AdListener.", e);
                            }
                            AdLoader adLoader;
                            // If building throws, an AdLoader wrapping an empty z2_2 is used, so
                            // the request call below still has a target.
                            try {
                                adLoader = new AdLoader(activity, adLoaderBuilder.b());
                            } catch (RemoteException e) {
                                c80.e("Failed to build AdLoader.", e);
                                z2_2 emptyLoader = new z2_2();
                                adLoader = new AdLoader(activity, new y2_2(emptyLoader));
                            }
                            // The Ad Manager request comes from p9.c_2.c().a, not from the builder
                            // the AdMob branch uses.
                            adLoader.a(p9.c_2.c().a);
                            break nativeAdLoad;
                        }
                        Log.d("AdNetwork", "Ad Manager Native Ad has been loaded");
                        break nativeAdLoad;
                    }
                    if (adTypeIndex != 3) {
                        break nativeAdLoad;
                    }
                }
                // Same flow for the AdMob unit. It is skipped with a log line when its template is
                // already visible.
                if (nativeAd.templateView.getVisibility() != View.VISIBLE) {
                    Activity activity = nativeAd.activity;
                    String adMobUnitId = nativeAd.adMobNativeId;
                    Preconditions.checkNotNull(activity, "context cannot be null");
                    n4.l_2 clientBuilder = n_2.f.b;
                    qz adapterCreator = new qz();
                    e0_2 adLoaderBuilder = (e0_2) new n4.i(clientBuilder, activity, adMobUnitId, adapterCreator).d(activity, false);
                    AdMobNativeAdLoadedListener adMobLoadedListener = new AdMobNativeAdLoadedListener(nativeAd);
                    try {
                        adLoaderBuilder.U1(new g20(adMobLoadedListener));
                    } catch (RemoteException e) {
                        c80.h("Failed to add google native ad listener", e);
                    }
                    NativeAdErrorListener adMobAdListener = new NativeAdErrorListener(nativeAd);
                    try {
                        adLoaderBuilder.S2(new o3_2(adMobAdListener));
                    } catch (RemoteException e) {
                        c80.h("Failed to set AdListener.", e);
                    }
                    AdLoader adLoader;
                    try {
                        adLoader = new AdLoader(activity, adLoaderBuilder.b());
                    } catch (RemoteException e) {
                        c80.e("Failed to build AdLoader.", e);
                        z2_2 emptyLoader = new z2_2();
                        adLoader = new AdLoader(activity, new y2_2(emptyLoader));
                    }
                    // The AdMob request is built with nativeAd.legacyGdpr, which was set to true above.
                    adLoader.loadAd(p9.c_2.a(nativeAd.activity, nativeAd.legacyGdpr).build());
                } else {
                    Log.d("AdNetwork", "AdMob Native Ad has been loaded");
                }
            }
        }
        Button exitButton = dialogExit.findViewById(R.id.exit);
        Button noButton = dialogExit.findViewById(R.id.no);
        // The no button is used without a null check, so the layout must contain it. The exit
        // button is optional.
        noButton.setOnClickListener(new MainDialogDismissListener(this));
        if (exitButton != null) {
            // The exit button gets DialogActionClickListener with action code 1.
            exitButton.setOnClickListener(new DialogActionClickListener(this, 1));
        }
        // Builds the dialog now rather than on its first show() from onBackPressed.
        dialogExit.create();
        bottomNavigation = findViewById(R.id.navigation);
        // Clearing first keeps inflateMenu from adding items on top of any already present.
        bottomNavigation.getMenu().clear();
        bottomNavigation.inflateMenu(R.menu.navigation_wallpaper);
        bgLineLayout = findViewById(R.id.bg_line);
        viewBannerAd = findViewById(R.id.view_banner_ad);
        // The navigation bar, the line layout and the banner area share one background color
        // chosen by theme.
        if (userPrefs.isDarkTheme()) {
            bottomNavigation.setBackgroundColor(getResources().getColor(R.color.colorToolbarDark));
            bgLineLayout.setBackgroundColor(getResources().getColor(R.color.colorToolbarDark));
            viewBannerAd.setBackgroundColor(getResources().getColor(R.color.colorToolbarDark));
        } else {
            bottomNavigation.setBackgroundColor(getResources().getColor(R.color.colorBackgroundLight));
            bgLineLayout.setBackgroundColor(getResources().getColor(R.color.colorBackgroundLight));
            viewBannerAd.setBackgroundColor(getResources().getColor(R.color.colorBackgroundLight));
        }
        bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        viewPager = findViewById(R.id.view_pager);
        // The adapter count and the offscreen limit both come from offscreenPageLimit, so with 3
        // pages every page stays in memory.
        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        // Both listeners get this activity and keep bottom navigation and page swipes in step.
        bottomNavigation.setOnNavigationItemSelectedListener(new NavigationItemListener(this));
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        Log.d("Native_ad", "" + adconfig.preferences.getInt("banner_ad_on_home_page", 0));
        // app_open_token is set to 1 on start, and onBackPressed sets it back to 0.
        userPrefs.editor.putInt("app_open_token", 1);
        userPrefs.editor.apply();
        Log.d("MainActivity", "AppOpenAdsToken On start app open token : " + userPrefs.preferences.getInt("app_open_token", 0));
        // Routes notification extras. post_id 0 with a non-empty link opens ActivityWebView. A
        // positive post_id opens ActivityNotificationDetail with the id as a string, e.g. 42
        // becomes "42". A negative post_id starts MainActivity again.
        Intent intent = getIntent();
        long unique_id = intent.getLongExtra("unique_id", ZERO_VALUE);
        long post_id = intent.getLongExtra("post_id", ZERO_VALUE);
        String title = intent.getStringExtra("title");
        String link = intent.getStringExtra("link");
        // 0 is also the value when the extra is missing, so a plain launch lands here and opens
        // nothing unless link is set.
        if (post_id == 0L) {
            if (link != null && !link.equals("")) {
                intent = new Intent(this, ActivityWebView.class);
                intent.putExtra("title", title);
                intent.putExtra("url", link);
                startActivity(intent);
            }
        } else if (post_id > 0L) {
            intent = new Intent(this, ActivityNotificationDetail.class);
            intent.putExtra("id", String.valueOf(post_id));
            startActivity(intent);
        } else {
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        Log.d("push_notification", "unique id : " + unique_id);
        Log.d("push_notification", "link : " + link);
        Log.d("push_notification", "post id : " + post_id);
        // in_app_review_token is incremented while it is 3 or less, so it stops at 4: 0→1, 1→2,
        // 2→3, 3→4, then no further change.
        if (userPrefs.preferences.getInt("in_app_review_token", 0) <= 3) {
            int nextToken = userPrefs.preferences.getInt("in_app_review_token", 0) + 1;
            userPrefs.editor.putInt("in_app_review_token", nextToken);
            userPrefs.editor.apply();
            Log.d("MainActivity", "in app update token");
        }
        Log.d("MainActivity", "in app review token : " + userPrefs.preferences.getInt("in_app_review_token", 0));
    }

    /**
     * Repeats the update check through UpdateResumeListener, skipped when reviewManager is null,
     * then resumes the banner held by adController.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            InAppReviewManager updateManager = reviewManager;
            if (updateManager != null) {
                Task updateInfoTask = updateManager.appUpdateManager.b();
                UpdateResumeListener resumeListener = new UpdateResumeListener(updateManager);
                updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resumeListener);
                updateInfoTask.addOnFailureListener(new UpdateFailureListener());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdController bannerController = adController;
        adconfig.preferences.getInt("banner_ad_on_home_page", 0);
        bannerController.resumeBannerAd();
    }

    /**
     * Only request code 300 is handled here. Any other result only reaches the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 300 returning anything other than RESULT_OK runs the update check again.
        if (requestCode == 300 && resultCode != RESULT_OK) {
            try {
                InAppReviewManager updateManager = reviewManager;
                if (updateManager != null) {
                    Task updateInfoTask = updateManager.appUpdateManager.b();
                    UpdateAvailableListener updateListener = new UpdateAvailableListener(updateManager);
                    updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateListener);
                    updateInfoTask.addOnFailureListener(new TaskFailureListener());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases banner ads after the superclass teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseAds();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /**
     * Returns the AssetManager of this activity's Resources instead of the base context's, so
     * assets come from the same Resources object the activity uses.
     */
    @Override
    public final AssetManager getAssets() {
        return getResources().getAssets();
    }

    /**
     * On any page other than 0, back returns to page 0. On page 0, a press more than two seconds
     * after the last recorded time shows the snackbar and records the time, and a press within two
     * seconds opens the exit dialog. Example: presses at 10000 ms and 11500 ms are 1500 ms apart,
     * so the second opens the dialog.
     */
    @Override
    public final void onBackPressed() {
        int id = viewPager.getCurrentItem();
        if (id != 0) {
            viewPager.setCurrentItem(0);
        } else {
            long timeSinceLastBackPress = System.currentTimeMillis() - lastBackPressTime;
            if (timeSinceLastBackPress > 2000L) {
                String message = getString(R.string.snackbar_exit);
                Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else if (dialogExit != null) {
                dialogExit.show();
            }
        }
        // Every back press, on any page, resets app_open_token to 0.
        userPrefs.editor.putInt("app_open_token", 0);
        userPrefs.editor.apply();
    }

    /**
     * Keeps the menu in optionsMenu and hides the sort item regardless of the current page.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        optionsMenu = menu;
        viewPager.getCurrentItem();
        optionsMenu.findItem(R.id.menu_sort).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each item starts its screen or action, then the superclass result is returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        if (item.getItemId() == R.id.menu_search) {
            // Page 1 searches categories and every other page searches wallpapers, passed through
            // the key.EXTRA_OBJC extra.
            if (viewPager.getCurrentItem() == 1) {
                intent = new Intent(getApplicationContext(), ActivitySearch.class);
                intent.putExtra("key.EXTRA_OBJC", "category");
            } else {
                intent = new Intent(getApplicationContext(), ActivitySearch.class);
                intent.putExtra("key.EXTRA_OBJC", "wallpaper");
            }
            startActivity(intent);
            // Banner ads are cleared after the search screen is started.
            releaseAds();
        } else if (item.getItemId() == R.id.menu_settings) {
            intent = new Intent(getApplicationContext(), ActivitySettings.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.menu_rate) {
            // Tries the market URI first and falls back to the web store page when no activity
            // handles it.
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        } else if (item.getItemId() == R.id.menu_more) {
            // Any exception while parsing or opening more_apps_url is ignored, so the tap then
            // does nothing.
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(userPrefs.preferences.getString("more_apps_url", "")));
                startActivity(intent);
            } catch (Exception exception) {
            }
        } else if (item.getItemId() == R.id.menu_share) {
            // Plain-text share with the app name as subject, and the share text followed by the
            // store link with this package name.
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            intent.setType("text/plain");
            startActivity(intent);
        } else if (item.getItemId() == R.id.menu_about) {
            // The about dialog shows the version message with a fixed " 1.3.9" suffix, and its OK
            // button dismisses it.
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_about, null);
            ((TextView) view.findViewById(R.id.txt_app_version)).setText(getString(R.string.msg_about_version) + " 1.3.9");
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setView(view);
            alert.setPositiveButton(R.string.dialog_option_ok, new DismissDialogListener());
            alert.show();
        }
        return super.onOptionsItemSelected(item);
    }
}
