/*
 * Screen that loads one image, given as the "image_url" extra, into a CropImageView. onCreate sets
 * a fullscreen window, prepares a progress dialog, a WallpaperHelper and an AdController, and
 * loads an interstitial. It then has Glide fetch the image into a CropImageTarget that holds this
 * activity. The public fields are there for that target to use; when the URL is null or empty,
 * nothing is loaded.
 */
package com.app.materialwallpaper.activities;

import app.ui.listeners.CropImageTarget;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.canhub.cropper.CropImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.AppUtils;
import app.wallpaper.AdController;
import app.wallpaper.WallpaperHelper;

import config.AdConfig;

public class ActivityCropWallpaper extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    public Bitmap bitmap = null;
    public String imageUrl;
    public String selectedOption;
    public CropImageView cropImageView;
    public CoordinatorLayout layout;

    public WallpaperHelper wallpaperSetter;
    public AdController adManager;
    public ProgressDialog progressDialog;
    public AdConfig config;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        AppUtils.setFullscreenWindow(this);
        setContentView(R.layout.activity_set_wallpaper);
        AppUtils.resetAppOpenToken(this);

        config = new AdConfig(this);
        progressDialog = new ProgressDialog(this);
        wallpaperSetter = new WallpaperHelper(this);
        adManager = new AdController(this);
        // The interstitial setting is read from stored ad preferences under the wallpaper-detail
        // key and defaults to 0.
        int interstitialSetting = config.preferences.getInt("interstitial_ad_on_wallpaper_detail", 0);
        config.getInterstitialAdInterval();
        adManager.loadInterstitial(interstitialSetting);

        imageUrl = getIntent().getStringExtra("image_url");
        cropImageView = findViewById(R.id.cropImageView);
        layout = findViewById(R.id.coordinatorLayout);

        if (imageUrl != null && !imageUrl.isEmpty()) {
            RequestBuilder<Drawable> request = Glide
                    .with(getApplicationContext())
                    .load(imageUrl.replace(" ", "%20"));
            request.into(new CropImageTarget(this));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item: the home item calls onBackPressed, and all other items are
        // consumed without reaching the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
