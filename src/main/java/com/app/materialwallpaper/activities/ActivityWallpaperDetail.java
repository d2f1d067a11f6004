/*
 * Shows a swipeable detail pager over the wallpapers held in WallpaperRepository, with toolbar
 * actions for info, save, share, set as wallpaper and favorite, plus banner, interstitial and
 * native ads. onCreate copies the repository list into wallpapers and maps the repository's
 * selected image id to an index in that copy. It then builds the views, calls showWallpaper for
 * the start page and attaches the pager. showWallpaper refreshes the per-page state
 * (currentWallpaper, imageUrl, uploadImageUrl and the button listeners) that applyWallpaper and
 * showSetWallpaperDialog later read. WallpaperPagerAdapter renders entries with a null image_name
 * as native ad pages instead of images.
 */
package com.app.materialwallpaper.activities;

import app.ui.listeners.InfoSheetClickListener;
import app.ui.listeners.DownloadClickListener;
import app.ui.listeners.ViewDispatchClickListener;
import app.ui.listeners.RetryClickListener;
import app.ui.listeners.WallpaperOptionListener;
import app.ui.listeners.DownloadDialogListener;
import app.ui.listeners.WallpaperPageChangeListener;
import app.ui.listeners.WallpaperDetailToggleClickListener;
import app.ui.listeners.DetailActionClickListener;
import app.ui.listeners.PageLoadHandler;
import app.ui.listeners.CrashReportTaskHandler;

import common.EmptyCallback;

import app.wallpaper.AppUtils;
import app.wallpaper.AdController;
import app.wallpaper.WallpaperHelper;
import app.wallpaper.WallpaperRepository;

import ads.AdMobNativeListener;
import ads.AdManagerNativeListener;
import ads.NativeAdLoader;

import adutils.AdRequestHelper;

import config.AppConfig;

import config.AdConfig;
import config.AppPrefs;

import database.FavoriteManager;

import api.ApiClient;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.callbacks.CallbackWallpaper;
import com.app.materialwallpaper.models.Wallpaper;
import com.app.materialwallpaper.utils.HackyViewPager;
import com.github.chrisbanes.photoview.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;

import n4.i;
import n4.n_2;
import n4.o3_2;
import n4.y2_2;
import n4.z2_2;

import p5.c80;
import p5.g20;
import p5.qz;

import retrofit2.Call;

public class ActivityWallpaperDetail extends AppCompatActivity {

    public static final int REQUEST_CODE_UNUSED = 0;
    /**
     * Filtered copy of WallpaperRepository.wallpapers; pager positions and every index used in
     * this class refer to this list, not to the repository's.
     */
    public ArrayList<Wallpaper> wallpapers = new ArrayList<>();
    public int selectedIndex;
    /**
     * Both URLs are set by showWallpaper from the last page it showed with a non-null
     * image_upload; applyWallpaper picks one of them by the wallpaper's type.
     */
    public String imageUrl;
    public String uploadImageUrl;
    public Wallpaper currentWallpaper;
    public boolean isLoading = false;
    public WallpaperPagerAdapter pagerAdapter;
    public HackyViewPager viewPager;
    public ProgressDialog progressDialog;
    public AdController interstitialAdManager;
    public Dialog loadingDialog;
    public boolean isVisible = true;
    public CoordinatorLayout coordinatorLayout;
    public Toolbar toolbar;
    public LinearLayout bottomLayout;
    /**
     * adLayout and bannerAdLayout are both looked up from R.id.bannerAdViewLayout in onCreate, so
     * they are the same view and hiding either one hides the banner.
     */
    public RelativeLayout adLayout, bannerAdLayout, topShadowLayout, bottomShadowLayout;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Text of the option picked in the set-wallpaper dialog; WallpaperSetTarget compares it
     * against string resources to choose what to do with the loaded image.
     */
    public String selectedOption;
    public AppPrefs themeManager;
    public FavoriteManager favoriteManager;
    public WallpaperHelper wallpaperDownloader;
    public AdConfig preferenceManager;

    public Call<CallbackWallpaper> loadMoreCall = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        themeManager = new AppPrefs(this);
        preferenceManager = new AdConfig(this);
        wallpapers.clear();
        int wgpCount = 0;
        // Only repository entries with a non-null image_upload are copied, and an exception while
        // reading one entry is swallowed and that entry skipped, so the copy can be shorter than
        // the repository list and indices differ between the two.
        for (int i = 0; i < WallpaperRepository.wallpapers.size(); i++) {
            try {
                if (WallpaperRepository.wallpapers.get(i).image_upload != null) {
                    if (wgpCount != 0 && wgpCount % (AppConfig.NATIVE_AD_INTERVAL - 1) == 0)
                        wallpapers.add(WallpaperRepository.wallpapers.get(i));
                    else
                        wallpapers.add(WallpaperRepository.wallpapers.get(i));
                    wgpCount++;
                }
            } catch (Exception ignored) {
            }
        }
        // The start page is the first copied entry whose image_id equals
        // WallpaperRepository.selectedImageId, or 0 when none matches; for example, if the
        // repository holds A (no upload), B and C, and C is selected, C lands at index 1 of the
        // copy.
        int startIndex = 0;
        for (int i = 0; i < wallpapers.size(); i++) {
            if (wallpapers.get(i).image_id.equals(WallpaperRepository.selectedImageId)) {
                startIndex = i;
                break;
            }
        }
        // Written back so the repository's index refers to the filtered list used by the pager
        // rather than to the original list.
        WallpaperRepository.selectedIndex = startIndex;

        // The window mode is applied before setContentView; ad mode 0 gets the full-screen window,
        // and any other value gets the immersive window plus, in dark theme, the themed navigation
        // bar.
        if (preferenceManager.getAdMode() == 0) {
            AppUtils.setFullscreenWindow(ActivityWallpaperDetail.this);
        } else {
            AppUtils.setImmersiveWindow(this);
            if (themeManager.isDarkTheme()) AppUtils.applyNavigationBarTheme(this);
        }
        setContentView(R.layout.activity_wallpaper_detail);
        bannerAdLayout = findViewById(R.id.bannerAdViewLayout);
        progressDialog = new ProgressDialog(this);
        // The loading dialog gets a transparent window background so only its progress layout
        // shows, and it cannot be cancelled, so back does not dismiss it.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_white_progress_bar);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        wallpaperDownloader = new WallpaperHelper(this);
        AppUtils.resetAppOpenToken(this);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        bottomLayout = findViewById(R.id.lyt_bottom);
        adLayout = findViewById(R.id.bannerAdViewLayout);
        topShadowLayout = findViewById(R.id.bg_shadow_top);
        bottomShadowLayout = findViewById(R.id.bg_shadow_bottom);
        favoriteManager = new FavoriteManager(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // showWallpaper runs only after every view it touches has been looked up above; it uses
        // bannerAdLayout, the toolbar, and the bottom and shadow layouts, and would throw on a
        // null view if moved earlier.
        showWallpaper(WallpaperRepository.selectedIndex);
        pagerAdapter = new WallpaperPagerAdapter();
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(WallpaperRepository.selectedIndex);
        // The page-change listener is registered after setCurrentItem, so the jump to the start
        // page does not reach it; the explicit showWallpaper call above covers that page.
        viewPager.addOnPageChangeListener(new WallpaperPageChangeListener(this));

        interstitialAdManager = new AdController(this);
        // Banner loading uses the same ad-mode value that chose the window mode; the interstitial
        // flag comes from the "interstitial_ad_on_wallpaper_detail" preference, which is 0 when
        // absent.
        interstitialAdManager.loadBanner(preferenceManager.getAdMode());
        interstitialAdManager.loadInterstitial(preferenceManager.preferences.getInt("interstitial_ad_on_wallpaper_detail", 0));
    }

    /**
     * Offers the R.array.dialog_set_wallpaper labels as a single-choice list; the OK button hands
     * imageUrl and wallpaper to DownloadDialogListener.
     */
    public final void showSetWallpaperDialog(final String imageUrl, final Wallpaper wallpaper) {
        final String[] items = getResources().getStringArray(R.array.dialog_set_wallpaper);
        // Starts at items[0] to match the preselected index 0, so pressing OK without tapping a
        // row still leaves a valid choice.
        selectedOption = items[0];
        // The dialog is only shown while the activity is not finishing, since showing a dialog on
        // a finishing activity can fail with a window token error.
        if (!isFinishing()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(alertDialogBuilder.getContext().getText(R.string.dialog_set_title));
            alertDialogBuilder.setSingleChoiceItems(items, 0, new WallpaperOptionListener(this, items));
            alertDialogBuilder.setPositiveButton(R.string.dialog_option_ok, new DownloadDialogListener(this, imageUrl, wallpaper));
            alertDialogBuilder.create();
            alertDialogBuilder.show();
        }
    }

    /**
     * true hides the toolbar, bottom bar, banner and both shadows and slides them off screen, then
     * requests immersive system UI. false restores visibility and translations and reapplies the
     * window mode that onCreate chose by ad mode.
     */
    public final void setFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            toolbar.setVisibility(View.GONE);
            toolbar.animate().translationY(-112.0F);
            bottomLayout.setVisibility(View.GONE);
            // getHeight is 0 before layout, so a call made before the bottom bar is measured
            // translates it by 0.
            bottomLayout.animate().translationY(bottomLayout.getHeight());
            adLayout.setVisibility(View.GONE);
            topShadowLayout.setVisibility(View.GONE);
            topShadowLayout.animate().translationY(-112.0F);
            bottomShadowLayout.setVisibility(View.GONE);
            bottomShadowLayout.animate().translationY(bottomLayout.getHeight());
            AppUtils.setFullscreenWindow(this);
            // Failures while setting the system UI flags are swallowed, so the view changes above
            // still stand.
            try {
                View decorView = this.getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
            } catch (Exception ignored) {
            }
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.animate().translationY(0);
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout.animate().translationY(0);
            adLayout.setVisibility(View.VISIBLE);
            topShadowLayout.setVisibility(View.VISIBLE);
            topShadowLayout.animate().translationY(0);
            bottomShadowLayout.setVisibility(View.VISIBLE);
            bottomShadowLayout.animate().translationY(0);
            if (preferenceManager.getAdMode() == 0) {
                AppUtils.setFullscreenWindow(ActivityWallpaperDetail.this);
            } else {
                AppUtils.setImmersiveWindow(this);
            }
        }
    }

    /**
     * Updates the activity for the page at index. For an image page it shows the toolbar with
     * title, action buttons and favorite state; for a native ad page (null image_name) it hides
     * the chrome. Indices at or past the end are ignored, and a negative index throws from
     * ArrayList.get.
     */
    public final void showWallpaper(int index) {
        if (index >= wallpapers.size())
            return;
        currentWallpaper = wallpapers.get(index);
        if (currentWallpaper != null && currentWallpaper.image_upload != null) {
            bannerAdLayout.setVisibility(View.VISIBLE);
            String BASE_URL = themeManager.getBaseUrl();
            // Example: an image_upload of "a.jpg" yields the base URL from AppPrefs followed by
            // "/upload/a.jpg".
            uploadImageUrl = BASE_URL + "/upload/" + currentWallpaper.image_upload;
            imageUrl = currentWallpaper.image_url;
            if (currentWallpaper.image_name != null) {
                final TextView title = findViewById(R.id.title_toolbar);
                final TextView subTitle = findViewById(R.id.sub_title_toolbar);
                title.setVisibility(View.VISIBLE);
                subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_large));
                subTitle.setVisibility(View.VISIBLE);
                // An empty name shows the category as the title and hides the subtitle; otherwise
                // the name is the title and the category is the subtitle.
                if (currentWallpaper.image_name.equals("")) {
                    title.setText(currentWallpaper.category_name);
                    subTitle.setVisibility(View.GONE);
                } else {
                    title.setText(currentWallpaper.image_name);
                    subTitle.setText(currentWallpaper.category_name);
                }
                // Click listeners are reassigned on every image page, and each receives only this
                // activity, so any page data they use must come from the fields refreshed above.
                findViewById(R.id.btn_info).setOnClickListener(new InfoSheetClickListener(ActivityWallpaperDetail.this));
                findViewById(R.id.btn_save).setOnClickListener(new DownloadClickListener(ActivityWallpaperDetail.this));
                findViewById(R.id.btn_share).setOnClickListener(new ViewDispatchClickListener(0, ActivityWallpaperDetail.this));
                findViewById(R.id.btn_set_wallpaper).setOnClickListener(new RetryClickListener(ActivityWallpaperDetail.this));
                // The favorite icon is recomputed from FavoriteManager each time a page is shown,
                // so it follows changes made on other pages.
                updateFavoriteIcon(currentWallpaper);
                findViewById(R.id.btn_favorite).setOnClickListener(new DetailActionClickListener(ActivityWallpaperDetail.this, 1));
                // Reports a view for each display of a real wallpaper page, including returns to a
                // page already seen. The call is not kept in loadMoreCall.
                ApiClient.createApi(wallpaperDownloader.prefs.getBaseUrl())
                        .updateView(currentWallpaper.image_id)
                        .enqueue(new EmptyCallback());
                bottomLayout.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                // setFullScreen(false) also resets the slide translations, so a page reached while
                // in full screen comes back with its bars in place.
                setFullScreen(false);
                topShadowLayout.setVisibility(View.VISIBLE);
                bottomShadowLayout.setVisibility(View.VISIBLE);
            } else {
                // Order matters here: setFullScreen(false) makes the bars visible and resets the
                // window mode, and the lines after it then hide the chrome for the ad page.
                setFullScreen(false);
                bottomLayout.setVisibility(View.GONE);
                adLayout.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                // In light theme the ad page gets a dark navigation bar and the light-status-bar
                // flag; setSystemUiVisibility replaces the whole flag set, including flags that
                // setFullScreen set.
                if (!themeManager.isDarkTheme()) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorToolbarDark));
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                topShadowLayout.setVisibility(View.GONE);
                bottomShadowLayout.setVisibility(View.GONE);
            }
        } else {
            // An entry without image_upload only hides the banner; the toolbar, listeners and URLs
            // keep the previous page's state.
            bannerAdLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Write access is checked only up to Android 11 (API 30). On those versions a missing grant
     * starts the system request with code 1 and returns false, and the answer arrives in
     * onRequestPermissionsResult. Later versions return true without a check.
     */
    public final Boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            } else {
                return true;
            }
        } else
            return true;
    }

    @Override
    public final void onBackPressed() {
        // Banner ads are cleared after the default back handling; onDestroy clears them again.
        super.onBackPressed();
        interstitialAdManager.clearBannerAds();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        interstitialAdManager.clearBannerAds();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches checkStoragePermission; a grant retries applyWallpaper, while a
        // denial or an empty result from a cancelled request does nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                applyWallpaper();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        interstitialAdManager.checkIronSource();
    }

    /**
     * A GIF by either file name skips the option dialog and goes straight to prepareGifWallpaper. On
     * Android 7.0 and later the user chooses the target in a dialog; below that the image is
     * applied directly. A type other than "upload" or "url" does nothing.
     */
    public final void applyWallpaper() {
        if (currentWallpaper != null &&
                currentWallpaper.image_upload != null && (currentWallpaper.image_upload.endsWith(".gif") || currentWallpaper.image_url.endsWith(".gif"))) {
            if (currentWallpaper.type.equals("upload"))
                wallpaperDownloader.prepareGifWallpaper(progressDialog, coordinatorLayout, uploadImageUrl);
            else if (currentWallpaper.type.equals("url"))
                wallpaperDownloader.prepareGifWallpaper(progressDialog, coordinatorLayout, imageUrl);
            // Returning here keeps GIFs out of both the dialog path and the direct-apply path
            // below.
            return;
        }

        // Both branches use the URLs from the last showWallpaper call, so they match the visible
        // page only if showWallpaper ran for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (currentWallpaper != null && currentWallpaper.type.equals("upload")) {
                showSetWallpaperDialog(uploadImageUrl, currentWallpaper);
            } else if (currentWallpaper != null && currentWallpaper.type.equals("url")) {
                showSetWallpaperDialog(imageUrl, currentWallpaper);
            }
        } else {
            if (currentWallpaper != null && currentWallpaper.type.equals("upload")) {
                // Below Android 7.0 the static image is applied without a choice of target, and
                // the ad controller is passed along with the URL.
                wallpaperDownloader.prepareAndApply(progressDialog, coordinatorLayout, interstitialAdManager, uploadImageUrl);
            } else if (currentWallpaper != null && currentWallpaper.type.equals("url")) {
                wallpaperDownloader.prepareAndApply(progressDialog, coordinatorLayout, interstitialAdManager, imageUrl);
            }
        }
    }

    /**
     * Shows the filled icon when FavoriteManager lists the image_id, and the outline icon
     * otherwise.
     */
    public final void updateFavoriteIcon(Wallpaper wallpaper) {
        ImageView favoriteIcon = findViewById(R.id.img_favorite);
        if (favoriteManager.isFavorite(wallpaper.image_id)) {
            favoriteIcon.setImageResource(R.drawable.ic_action_fav);
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_action_fav_outline);
        }
    }

    /**
     * One page per entry in wallpapers. Each page's inflated view is returned as its own page key,
     * which is why isViewFromObject compares the view to the object. Image pages load through
     * Glide; entries with a null image_name become native ad pages.
     */
    public final class WallpaperPagerAdapter extends PagerAdapter {

        public final ActivityWallpaperDetail activity = ActivityWallpaperDetail.this;
        /**
         * The inflater is taken from the activity when the adapter is created and reused for every
         * page.
         */
        public final LayoutInflater inflater = getLayoutInflater();

        @Override
        public final int getCount() {
            // Reads the list live, so any change to wallpapers must be followed by
            // notifyDataSetChanged to keep the pager consistent.
            return wallpapers.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false because the view is added to the container further down.
            View view = inflater.inflate(R.layout.item_slider_wallpaper, container, false);
            final Wallpaper wallpaper = wallpapers.get(position);
            RelativeLayout lytView = view.findViewById(R.id.lyt_view);
            PhotoView photoView = view.findViewById(R.id.image_view);
            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            RelativeLayout viewNativeAd = view.findViewById(R.id.view_native_ad);
            // A null entry produces an empty inflated page.
            if (wallpaper != null) {
                if (wallpaper.image_name != null) {
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // PNG images can be transparent, so the page gets a solid theme-colored
                    // background behind them; the check reads both image_url and image_upload.
                    if (wallpaper.image_url.endsWith(".png") || wallpaper.image_upload.endsWith(".png")) {
                        if (themeManager.isDarkTheme()) {
                            lytView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorToolbarDark));
                        } else {
                            lytView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.png_background_color));
                        }
                    }
                    photoView.setOnClickListener(new WallpaperDetailToggleClickListener(this));
                    // Only type "url" loads image_url directly; any other type loads the upload
                    // path under the base URL. In both cases spaces are encoded, so "my wall.jpg"
                    // becomes "my%20wall.jpg".
                    if (wallpaper.type.equals("url")) {
                        Glide.with(getApplicationContext())
                                .load(wallpaper.image_url.replace(" ", "%20"))
                                .dontAnimate()
                                .thumbnail(AppUtils.loadGlideDrawable(getApplicationContext()))
                                .listener(new UrlWallpaperLoadListener(progressBar))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(photoView);
                    } else {
                        Glide.with(getApplicationContext())
                                .load(themeManager.getBaseUrl() + "/upload/" + wallpaper.image_upload.replace(" ", "%20"))
                                .dontAnimate()
                                .thumbnail(AppUtils.loadGlideDrawable(getApplicationContext()))
                                .listener(new UploadWallpaperLoadListener(progressBar))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(photoView);
                    }
                    // The spinner stays visible until the load listener hides it.
                    lytView.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    // Ad page: the image parts are hidden, and a NativeAdLoader bound to this
                    // page's view is filled from AdConfig and AppPrefs.
                    lytView.setVisibility(View.GONE);
                    photoView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    NativeAdLoader adDisplay = new NativeAdLoader(ActivityWallpaperDetail.this, view);
                    adDisplay.nativeAdStatus = preferenceManager.getAdStatus();
                    adDisplay.adNetwork = preferenceManager.getAdType();
                    adDisplay.backupAdNetwork = preferenceManager.getBackupAds();
                    // Missing unit ids fall back to "0".
                    adDisplay.adMobNativeId = preferenceManager.preferences.getString("admob_native_unit_id", "0");
                    adDisplay.adManagerNativeId = preferenceManager.preferences.getString("ad_manager_native_unit_id", "0");
                    adDisplay.darkTheme = themeManager.isDarkTheme();
                    // Native ads are requested only when the status string is exactly "1";
                    // otherwise the page shows only its background color.
                    if (adDisplay.nativeAdStatus.equals("1")) {
                        adDisplay.adMobTemplateView = adDisplay.view.findViewById(R.id.admob_native_ad_container);
                        adDisplay.adMobMediaView = adDisplay.view.findViewById(R.id.media_view);
                        adDisplay.adMobBackground = adDisplay.view.findViewById(R.id.background);
                        adDisplay.reservedForAds = adDisplay.view.findViewById(R.id.reservedForAds);
                        adDisplay.adManagerTemplateView = adDisplay.view.findViewById(R.id.google_ad_manager_native_ad_container);
                        adDisplay.adManagerMediaView = adDisplay.view.findViewById(R.id.ad_manager_media_view);
                        adDisplay.adManagerBackground = adDisplay.view.findViewById(R.id.ad_manager_background);
                        adDisplay.progressBarAd = adDisplay.view.findViewById(R.id.progress_bar_ad);
                        adDisplay.progressBarAd.setVisibility(View.VISIBLE);
                        switch (adDisplay.adNetwork) {
                            // Ad Manager path: an ad is requested only while the template is not
                            // visible; a visible template counts as already loaded, so the spinner
                            // and the reserved space are hidden instead.
                            case "google_ad_manager":
                            case "fan_bidding_ad_manager":
                                if (!(adDisplay.adManagerTemplateView.getVisibility() == View.VISIBLE)) {
                                    String adUnitId = adDisplay.adManagerNativeId;
                                    n4.l_2 clientApi = n_2.f.b;
                                    qz adapterCreator = new qz();
                                    n4.e0_2 adLoaderBuilder = (n4.e0_2) new i(clientApi, ActivityWallpaperDetail.this, adUnitId, adapterCreator)
                                            .d(ActivityWallpaperDetail.this, false);
                                    PageLoadHandler nativeAdLoadedListener = new PageLoadHandler(3, adDisplay);
                                    // Each listener is attached in its own try, so a
                                    // RemoteException from one does not stop the other or the
                                    // build; such failures are only logged through c80.
                                    try {
                                        adLoaderBuilder.U1(new g20(nativeAdLoadedListener));
                                    } catch (RemoteException e) {
                                        c80.h("Failed to add google native ad listener", e);
                                    }
                                    AdManagerNativeListener adListener = new AdManagerNativeListener(adDisplay);
                                    try {
                                        adLoaderBuilder.S2(new o3_2(adListener));
                                    } catch (RemoteException e) {
                                        c80.h("Failed to set AdListener.", e);
                                    }
                                    AdLoader adLoader;
                                    try {
                                        // If building fails, an AdLoader made from y2_2 and z2_2
                                        // is used instead, so the load call below still has a
                                        // loader.
                                        adLoader = new AdLoader(ActivityWallpaperDetail.this, adLoaderBuilder.b());
                                    } catch (RemoteException e) {
                                        c80.e("Failed to build AdLoader.", e);
                                        adLoader = new AdLoader(ActivityWallpaperDetail.this, new y2_2(new z2_2()));
                                    }
                                    adLoader.a(AdRequestHelper.adManagerRequest().a);
                                } else {
                                    Log.d("AdNetwork", "Ad Manager Native Ad has been loaded");
                                    adDisplay.progressBarAd.setVisibility(View.GONE);
                                    adDisplay.reservedForAds.setVisibility(View.GONE);
                                }
                                break;
                            // The AdMob path mirrors the Ad Manager one, with
                            // CrashReportTaskHandler as the load listener and an AdMob request
                            // built for this activity.
                            case "admob":
                            case "fan_bidding_admob":
                                if (!(adDisplay.adMobTemplateView.getVisibility() == View.VISIBLE)) {
                                    String adUnitId = adDisplay.adMobNativeId;
                                    n4.l_2 clientApi = n_2.f.b;
                                    qz adapterCreator = new qz();
                                    n4.e0_2 adLoaderBuilder = (n4.e0_2) new i(clientApi, ActivityWallpaperDetail.this, adUnitId, adapterCreator)
                                            .d(ActivityWallpaperDetail.this, false);
                                    CrashReportTaskHandler nativeAdLoadedListener = new CrashReportTaskHandler(5, adDisplay);
                                    try {
                                        adLoaderBuilder.U1(new g20(nativeAdLoadedListener));
                                    } catch (RemoteException e) {
                                        c80.h("Failed to add google native ad listener", e);
                                    }
                                    AdMobNativeListener adListener = new AdMobNativeListener(adDisplay);
                                    try {
                                        adLoaderBuilder.S2(new o3_2(adListener));
                                    } catch (RemoteException e) {
                                        c80.h("Failed to set AdListener.", e);
                                    }
                                    AdLoader adLoader;
                                    try {
                                        adLoader = new AdLoader(ActivityWallpaperDetail.this, adLoaderBuilder.b());
                                    } catch (RemoteException e) {
                                        c80.e("Failed to build AdLoader.", e);
                                        adLoader = new AdLoader(ActivityWallpaperDetail.this, new y2_2(new z2_2()));
                                    }
                                    adLoader.loadAd(AdRequestHelper.adMobRequest(adDisplay.activity, Boolean.FALSE).build());
                                } else {
                                    Log.d("AdNetwork", "AdMob Native Ad has been loaded");
                                    adDisplay.progressBarAd.setVisibility(View.GONE);
                                    adDisplay.reservedForAds.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                    // The ad page background follows the theme whether or not an ad was requested.
                    if (themeManager.isDarkTheme()) {
                        viewNativeAd.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorBackgroundDark));
                    } else {
                        viewNativeAd.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorBackgroundLight));
                    }
                }
            }
            // Index 0 only sets the drawing order among the container's children; the pager lays
            // pages out by their positions.
            container.addView(view, 0);
            return view;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, so removing it undoes that call.
            container.removeView((View) object);
        }
    }

}
