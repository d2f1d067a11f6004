/*
 * Web page screen whose views are driven by the WebView client's callbacks. onPageStarted resets
 * the failure flag and shows the loader, onReceivedError marks a failed main-frame load, and
 * onPageFinished either keeps the failure view or reveals the page. loadFailed is the state they
 * share; it is needed because WebView still reports a failed page as finished.
 */
package com.app.materialwallpaper.activities;

import app.ui.listeners.DispatchRunnable;
import app.ui.listeners.WebViewClickListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.Werwolf.wallpaper.Walls.and.Papers.R;

import app.wallpaper.AppUtils;

import config.AppPrefs;

/**
 * Shows the page at the "url" extra under a toolbar titled with the "title" extra. A loading view
 * stays up while the page loads; a failed load shows the failure view, whose retry button
 * (WebViewClickListener) loads the page again.
 */
public class ActivityWebView extends AppCompatActivity {

    public WebView webView;
    public String url;
    public View errorLayout;
    public View loadingView;
    // Set by a main-frame error of the current load; cleared when a load starts.
    public boolean loadFailed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        if (new AppPrefs(this).isDarkTheme()) {
            AppUtils.applyNavigationBarTheme(this);
        } else {
            AppUtils.setLightNavigationBar(this);
        }
        setContentView(R.layout.activity_web_view);

        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // A missing title extra gives an empty title rather than null.
            getSupportActionBar().setTitle(title != null ? title : "");
        }

        webView = findViewById(R.id.webView);
        errorLayout = findViewById(R.id.lyt_failed);
        loadingView = findViewById(R.id.progressBar);
        findViewById(R.id.failed_retry).setOnClickListener(new WebViewClickListener(this));

        // Starts in the loading state, with failure hidden and loader shown, before any client
        // callback runs.
        errorLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // Kind 1 sets up the settings and clients, then loads url (the retry runs it again).
        new DispatchRunnable(this, 1).run();
    }

    /**
     * Also hides the WebView, so a later successful load must make it visible again, as
     * onPageFinished does.
     */
    public final void showFailure() {
        loadingView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Plain client: links open inside this WebView.
     */
    public final class DefaultWebViewClient extends WebViewClient {
    }

    /**
     * Client in effect: the loading view while a page loads, the failure view when the main
     * page cannot be loaded.
     */
    public final class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String pageUrl, android.graphics.Bitmap favicon) {
            // A retry starts a new load, so the previous failure is forgotten here.
            loadFailed = false;
            errorLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String pageUrl) {
            // WebView calls onPageFinished even after a failed load, so the flag keeps the failure
            // view up instead of revealing the error page.
            if (loadFailed) {
                showFailure();
            } else {
                loadingView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors from images, scripts or frames inside the page are ignored; only the page
            // itself counts as failed.
            if (request.isForMainFrame()) {
                loadFailed = true;
                showFailure();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
