/*
 * Builds a settings screen with a theme switch, a wallpaper-column label, a notification entry, a
 * cache-size summary, the image save path, a clear-cache dialog, and about and privacy dialogs.
 * onCreate reads the stored preferences, adds up the sizes of the internal and external cache
 * folders into a readable size, and loads a banner ad. Clicks go to listener objects built with
 * this activity. The privacy dialog is built once at the end of onCreate and kept in privacyDialog
 * for those listeners to use.
 */
package com.app.materialwallpaper.activities;

import app.ui.listeners.AboutDialogListener;
import app.ui.listeners.ClearCacheListener;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.DismissDialogClickListener;
import app.ui.listeners.SettingsClickListener;
import app.ui.listeners.SettingsRefreshClickListener;
import app.ui.listeners.SettingsToggleClickListener;
import app.ui.listeners.ShowDialogClickListener;
import app.ui.listeners.ToggleListener;
import app.ui.listeners.WallpaperColumnsDialogListener;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.AdController;
import app.wallpaper.AppUtils;

import config.AppPrefs;

import java.io.File;
import java.text.DecimalFormat;

public class ActivitySettings extends AppCompatActivity {

    /**
     * Mode passed to the clear-cache button's listener.
     */
    public static final int DEFAULT_MODE = 0;
    public SwitchMaterial themeSwitch;
    public TextView cacheSizeText;
    public TextView pathText;
    public Dialog privacyDialog;
    public String pendingValue;
    public AppPrefs prefs;

    public AdController adController;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        prefs = new AppPrefs(this);
        if (prefs.isDarkTheme()) {
            AppUtils.applyNavigationBarTheme(this);
        } else {
            AppUtils.setLightNavigationBar(this);
        }
        setContentView(R.layout.activity_settings);

        AppUtils.resetAppOpenToken(ActivitySettings.this);

        //---------------- Setting ToolBar Colors
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (prefs.isDarkTheme()) {
            AppUtils.applyToolbarColor(this, toolbar);
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        LinearLayout parentLayout = findViewById(R.id.parent_view);

        // --------------- Theme Toggle
        themeSwitch = findViewById(R.id.switch_theme);
        // The switch is set from the preference before its listener is attached, so this initial
        // state does not trigger the listener.
        themeSwitch.setChecked(prefs.isDarkTheme());
        themeSwitch.setOnCheckedChangeListener(new ToggleListener(this));

        findViewById(R.id.btn_switch_theme).setOnClickListener(new SettingsToggleClickListener(this));

        //---------------- Wallpaper Columns
        TextView txtColumns = findViewById(R.id.txt_wallpaper_columns);
        // Column counts other than 2 or 3 keep the label text from the layout.
        if (prefs.getWallpaperColumns() == 2) {
            txtColumns.setText(R.string.option_menu_wallpaper_2_columns);
        } else if (prefs.getWallpaperColumns() == 3) {
            txtColumns.setText(R.string.option_menu_wallpaper_3_columns);
        }
        findViewById(R.id.btn_wallpaper_columns).setOnClickListener(new WallpaperColumnsDialogListener(this, txtColumns));

        //----------------- Notification
        findViewById(R.id.btn_notification).setOnClickListener(new SettingsClickListener(this, 1));

        //------------------ cache size
        cacheSizeText = findViewById(R.id.txt_cache_size);
        long cacheSize = 0L;
        cacheSize += calculateSize(getCacheDir());
        // getExternalCacheDir can return null. calculateSize returns 0 for null.
        cacheSize += calculateSize(getExternalCacheDir());
        String sizeText = (getString(R.string.sub_setting_clear_cache_start) + " ");
        // A zero total is handled here, because Math.log10(0) is negative infinity.
        if (cacheSize <= 0) {
            sizeText += "0 Bytes";
        } else {
            String[] units = new String[]{"Bytes", "KB", "MB", "GB", "TB"};
            // Example: 1,500,000 bytes gives 6.176 / 3.010 = 2.05, truncated to 2, and 1,500,000 /
            // 1024^2 = 1.43 formats as "1.4 MB". units has five entries, covering sizes below
            // 1024^5 bytes.
            int digitGroups = (int) (Math.log10((double) cacheSize) / Math.log10(1024.0));
            sizeText += new DecimalFormat("#,##0.#").format((double) cacheSize / Math.pow(1024.0, digitGroups)) + " " + units[digitGroups];
        }
        cacheSizeText.setText((sizeText + " " + getString(R.string.sub_setting_clear_cache_end)));


        //----------------- Path for Saving Images
        pathText = findViewById(R.id.txt_path);
        // From API 30 the path is the public Pictures folder plus the app name. Earlier versions
        // use the external storage root plus the app name. The path is only shown here.
        String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + getString(R.string.app_name) : Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name);
        pathText.setText(path);

        findViewById(R.id.btn_clear_cache).setOnClickListener(new DialogActionClickListener(this, DEFAULT_MODE));
        findViewById(R.id.lyt_clear_cache).setOnClickListener(new SettingsRefreshClickListener(this));

        findViewById(R.id.btn_about).setOnClickListener(new AboutDialogListener(this));
        findViewById(R.id.btn_privacy_policy).setOnClickListener(new ShowDialogClickListener(this));

        adController = new AdController(this);
        adController.setupAdNetworks();
        adController.requestLegacyConsent();
        // This page always requests banner type 1 rather than reading a stored setting.
        int bannerType = 1;
        adController.loadBanner(bannerType);

        showPrivacyPolicy();
    }

    /**
     * Only a Yes button is set, so the dialog is dismissed by back or by tapping outside it.
     */
    public final void showClearCacheDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        Context alert = alertDialogBuilder.getContext();
        alertDialogBuilder.setMessage(alert.getText(R.string.msg_clear_cache));

        alertDialogBuilder.setPositiveButton(R.string.option_yes, new ClearCacheListener(this));

        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    public final void showPrivacyPolicy() {
        privacyDialog = new Dialog(this, R.style.AlertDialog);
        privacyDialog.setContentView(R.layout.dialogue_privacy_policy);

        WebView webView = privacyDialog.findViewById(R.id.webView);
        // From API 28, WebView data folders cannot be shared between processes. A process other
        // than the main package process therefore gets a data-folder suffix named after itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = null;
            try {
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                for (ActivityManager.RunningAppProcessInfo info: activityManager.getRunningAppProcesses()) {
                    if (info.pid == android.os.Process.myPid()) {
                        processName = info.processName;
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        TextView ok = privacyDialog.findViewById(R.id.ok);
        ok.setOnClickListener(new DismissDialogClickListener(this));
        // A plain WebViewClient makes the WebView load pages itself instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://privacy.example/policy");
        webView.getSettings().setJavaScriptEnabled(true);
        // Builds the dialog without showing it. Showing is left to the privacy button's listener.
        privacyDialog.create();
    }

    /**
     * Recursively adds up the lengths of all files under directory. A null folder, or a null
     * listFiles result (not a folder or unreadable), adds 0. Example: a folder holding a 100-byte
     * file and a subfolder with a 50-byte file returns 150.
     */
    public static long calculateSize(File directory) {
        long size = 0;
        if (directory != null && directory.listFiles() != null) {
            for (File child : directory.listFiles()) {
                if (child != null && child.isDirectory()) {
                    size += calculateSize(child);
                } else if (child != null && child.isFile()) {
                    size += child.length();
                }
            }
        }
        return size;
    }


    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes the screen directly, without any extra back handling.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
