/*
 * Screen with a close button and a redirect button, taking its target from the "redirect_url"
 * extra. It picks the navigation bar style from the "theme" boolean in the "settings" preferences.
 * It then hands this activity to the two click listeners, which can read the public redirectUrl
 * field.
 */
package com.app.materialwallpaper.activities;

import app.ui.listeners.DualClickListener;
import app.ui.listeners.OpenLinkClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import com.Werwolf.wallpaper.Walls.and.Papers.R;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.AppUtils;

public class ActivityRedirect extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    public String redirectUrl = "";

    public Button redirectButton;
    public ImageButton closeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);

        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        prefs.edit();

        // A missing "theme" key counts as false, which selects the light navigation bar.
        Boolean isDarkTheme = Boolean.valueOf(prefs.getBoolean("theme", false));
        if (isDarkTheme) {
            AppUtils.applyNavigationBarTheme(this);
        } else {
            AppUtils.setLightNavigationBar(this);
        }

        setContentView(R.layout.activity_redirect);
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so redirectUrl can change from
            // "" to null here.
            redirectUrl = getIntent().getStringExtra("redirect_url");
        }

        closeButton = findViewById(R.id.btn_close);
        redirectButton = findViewById(R.id.btn_redirect);

        closeButton.setOnClickListener(new DualClickListener(0, this));
        redirectButton.setOnClickListener(new OpenLinkClickListener(this));
    }
}
