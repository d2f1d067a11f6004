package app.ui.listeners;

import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCropWallpaper;
import com.app.materialwallpaper.activities.ActivityWebView;

/**
 * Runnable whose behavior depends on an int discriminator.
 *
 *  <ul>
 *    <li>kind 0 — CropWallpaper applies the cropped bitmap to the chosen
 *        screen target (home / lock / both), then updates the progress
 *        message. Nothing happens when no target matches.</li>
 *    <li>any other kind — WebView sets up its settings and clients and
 *        loads the URL.</li>
 *  </ul>
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    /**
     * Typed as AppCompatActivity so both activity types can be passed. The cast in run must match kind.
     */
    public final AppCompatActivity target;

    public DispatchRunnable(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ActivityCropWallpaper activity = (ActivityCropWallpaper) target;
                // Matches by displayed text, so selectedOption must equal one of these three strings
                // from the same resources.
                if (activity.selectedOption.equals(activity.getResources().getString(R.string.set_home_screen))) {
                    activity.wallpaperSetter.applyBitmap(activity.layout, activity.progressDialog, activity.adManager, activity.bitmap, "home_screen");
                } else if (activity.selectedOption.equals(activity.getResources().getString(R.string.set_lock_screen))) {
                    activity.wallpaperSetter.applyBitmap(activity.layout, activity.progressDialog, activity.adManager, activity.bitmap, "lock_screen");
                } else if (activity.selectedOption.equals(activity.getResources().getString(R.string.set_both))) {
                    activity.wallpaperSetter.applyBitmap(activity.layout, activity.progressDialog, activity.adManager, activity.bitmap, "both");
                } else {
                    // With no match, nothing is applied and the progress message is left
                    // unchanged.
                    return;
                }
                // The message changes only after applyBitmap has been called.
                activity.progressDialog.setMessage(activity.getString(R.string.msg_apply_wallpaper));
                break;
            }
            default: {
                ActivityWebView activity = (ActivityWebView) target;
                activity.webView.getSettings().setJavaScriptEnabled(true);
                activity.webView.getSettings().setBuiltInZoomControls(false);
                activity.webView.getSettings().setSupportZoom(true);
                // Pages load from the network, not the cache.
                activity.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                activity.webView.setWebViewClient(activity.new DefaultWebViewClient());
                // This replaces the client set just above, so only CustomWebViewClient is in
                // effect.
                activity.webView.setWebViewClient(activity.new CustomWebViewClient());
                activity.webView.loadUrl(activity.url);
                break;
            }
        }
    }
}
