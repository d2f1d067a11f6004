/*
 * Detail screen for one wallpaper, named by the "id" intent extra. The wallpaper is fetched
 * through ApiClient and the response goes to a WallpaperDetailCallback that holds this activity.
 * The screen picks an immersive or fullscreen window from getAdMode and offers a single-choice
 * dialog whose pick is kept in selectedAction. It toggles the toolbar and the bottom bar with
 * setFullscreen and shows favorite state from FavoriteManager. ApplyWallpaperTarget reads
 * selectedAction, wallpaperSetter, layout, progressDialog, adManager and prefs from this activity
 * when an image finishes loading, so these fields must be set before such a load completes.
 */
package com.app.materialwallpaper.activities;

import app.ui.listeners.ChoiceListener;
import app.ui.listeners.NotificationDownloadClickListener;
import app.ui.listeners.WallpaperDetailCallback;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.callbacks.CallbackDetail;
import com.app.materialwallpaper.models.Wallpaper;
import com.google.android.material.bottomsheet.BottomSheetDialog;


import app.wallpaper.AppUtils;
import app.wallpaper.AdController;
import app.wallpaper.WallpaperHelper;
import api.ApiClient;

import config.AdConfig;
import config.AppPrefs;
import database.FavoriteManager;

import retrofit2.Call;

public class ActivityNotificationDetail extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    public Call<CallbackDetail> call = null;

    public Toolbar toolbar;
    public CoordinatorLayout layout;

    public FavoriteManager favoritesDb;
    public WallpaperHelper wallpaperSetter;
    public AdController adManager;
    public AppPrefs prefs;
    public AdConfig config;

    public boolean isFullscreen = true;
    public String wallpaperId;
    public ProgressDialog progressDialog;
    /**
     * Holds the label of the chosen dialog option. ApplyWallpaperTarget compares it against the
     * set_* string resources, so it must equal one of those texts for any action to run.
     */
    public String selectedAction;
    public BottomSheetDialog bottomSheet;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        prefs = new AppPrefs(this);
        config = new AdConfig(this);

        // A nonzero ad mode uses the immersive window, with the themed navigation bar applied only
        // in dark theme; mode 0 goes fullscreen. setFullscreen(false) applies the same test again.
        if (config.getAdMode() != 0) {
            AppUtils.setImmersiveWindow(this);
            if (prefs.isDarkTheme()) {
                AppUtils.applyNavigationBarTheme(this);
            }
        } else {
            AppUtils.setFullscreenWindow(this);
        }

        setContentView(R.layout.activity_notification_detail);
        AppUtils.resetAppOpenToken(this);

        layout = findViewById(R.id.coordinatorLayout);
        progressDialog = new ProgressDialog(this);
        wallpaperSetter = new WallpaperHelper(this);
        favoritesDb = new FavoriteManager(this);
        // Null when the extra is absent; the null value is still passed to the API call below.
        wallpaperId = getIntent().getStringExtra("id");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The request URL is built from the stored base URL, and the request is sent
        // asynchronously. On Android, Retrofit delivers the result on the main thread, so
        // WallpaperDetailCallback runs only after onCreate has finished and adManager has been
        // assigned.
        call = ApiClient.createApi(prefs.getBaseUrl()).getOneWallpaper(wallpaperId);
        call.enqueue(new WallpaperDetailCallback(this));

        adManager = new AdController(this);
        // The banner is driven by the ad mode value rather than by a separate banner preference.
        adManager.loadBanner(config.getAdMode());
        int interstitialSetting = config.preferences.getInt("interstitial_ad_on_wallpaper_detail", 0);
        config.getInterstitialAdInterval();
        adManager.loadInterstitial(interstitialSetting);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public final void showSetWallpaperDialog(final String imageUrl, final Wallpaper wallpaper) {

        // selectedAction starts as the first option, which matches checked index 0. Pressing OK
        // without touching the list therefore applies the first action.
        final String[] actions = getResources().getStringArray(R.array.dialog_set_wallpaper);
        selectedAction = actions[0];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(builder.getContext().getText(R.string.dialog_set_title));

        builder.setSingleChoiceItems(actions, 0, new ChoiceListener(this, actions, 0));

        // The OK listener receives the image URL and the wallpaper; the current selectedAction is
        // read from this activity at the time it runs.
        builder.setPositiveButton(R.string.dialog_option_ok, new NotificationDownloadClickListener(this, imageUrl, wallpaper));
        builder.create();
        builder.show();

    }

    /**
     * true hides the toolbar, the bottom bar and its shadow, then sets immersive system UI flags.
     * false shows those views again and restores the window mode chosen in onCreate.
     */
    public final void setFullscreen(boolean fullscreen) {
        final LinearLayout lytBottom = findViewById(R.id.lyt_bottom);
        final RelativeLayout bgShadowBottom = findViewById(R.id.bg_shadow_bottom);

        if (fullscreen) {
            toolbar.setVisibility(View.GONE);
            // Moves the toolbar up by a fixed 112 pixels, not by its measured height; the bottom
            // views below move down by lytBottom's current height.
            toolbar.animate().translationY(-1 * 112);
            lytBottom.setVisibility(View.GONE);
            lytBottom.animate().translationY(lytBottom.getHeight());
            bgShadowBottom.setVisibility(View.GONE);
            bgShadowBottom.animate().translationY(lytBottom.getHeight());
            AppUtils.setFullscreenWindow(this);

            View decorView = getWindow().getDecorView();
            // These flags hide both the status bar and the navigation bar and lay the content out
            // beneath them. IMMERSIVE keeps them hidden until the user swipes from an edge.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.animate().translationY(0);
            lytBottom.setVisibility(View.VISIBLE);
            lytBottom.animate().translationY(0);
            bgShadowBottom.setVisibility(View.VISIBLE);
            bgShadowBottom.animate().translationY(0);
            if (config.getAdMode() != 0) {
                AppUtils.setImmersiveWindow(this);
            } else {
                AppUtils.setFullscreenWindow(this);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        adManager.clearBannerAds();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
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
    public final void onResume() {
        super.onResume();
        config.getAdMode();
        adManager.checkIronSource();
    }

    public final void updateFavoriteIcon(Wallpaper wallpaper) {
        ImageView imgFav = findViewById(R.id.img_favorite);
        // The icon is chosen from the local favorites store by image_id, not from any flag on the
        // Wallpaper object.
        if (favoritesDb.isFavorite(wallpaper.image_id)) {
            imgFav.setImageResource(R.drawable.ic_action_fav);
        } else {
            imgFav.setImageResource(R.drawable.ic_action_fav_outline);
        }
    }

    /**
     * Returns false when WRITE_EXTERNAL_STORAGE is not granted, after calling ActivityCompat.requestPermissions with code
     * 1. Returns true otherwise.
     */
    public final Boolean checkStoragePermission() {
        // The check applies only on API level 30 (R) and below; on newer releases the method
        // returns true without checking or asking.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

}
